package user.request

import app.chat.UserRepository

/**
 * Not a data class; two instances with one uid are never equal.
 */
class ImportUserDataRequest(
	val userDataRepository: UserRepository,
	val uid: String,
)
