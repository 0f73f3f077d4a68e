package user.request

import app.chat.UserRepository

/**
 * Plain class: two requests removing one uid are never equal.
 */
class RemoveUserDataRequest(
	val userDataRepository: UserRepository,
	val uid: String,
)
