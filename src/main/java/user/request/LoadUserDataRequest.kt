package user.request

import app.chat.UserRepository

/**
 * Equality is by instance, so identical repository and uid still differ.
 */
class LoadUserDataRequest(
	val repository: UserRepository,
	val uid: String,
)
