package user.request

import app.chat.UserRepository

/**
 * Equality is by instance, so identical repository and uid still differ.
 */
class LoadUserDataRequest(
	val userDataRepository: UserRepository,
	val uid: String,
)
