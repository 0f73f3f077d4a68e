package user.request

import app.chat.UserRepository

/**
 * Not a data class; equality and hashing are by reference.
 */
class WriteUserDataRequest(
	val repository: UserRepository,
	val uid: String,
)
