package user.request

import app.chat.UserRepository

/**
 * Equality is by instance; matching repository and uid do not count.
 */
class MergeUserDataRequest(
	val repository: UserRepository,
	val uid: String,
)
