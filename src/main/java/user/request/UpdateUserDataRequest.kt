package user.request

import app.chat.UserRepository

/**
 * Not a data class; no copy() exists, so build a new one.
 */
class UpdateUserDataRequest(
	val userDataRepository: UserRepository,
	val uid: String,
)
