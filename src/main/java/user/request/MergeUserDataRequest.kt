package user.request

import app.chat.UserRepository

/**
 * Equality is by instance; matching repository and uid do not count.
 */
class MergeUserDataRequest(
	val userDataRepository: UserRepository,
	val uid: String,
)
