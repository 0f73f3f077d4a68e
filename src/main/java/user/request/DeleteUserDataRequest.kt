package user.request

import app.chat.UserRepository

/**
 * Not a data class, so equality is by instance, not by uid.
 */
class DeleteUserDataRequest(
	val userDataRepository: UserRepository,
	val uid: String,
)
