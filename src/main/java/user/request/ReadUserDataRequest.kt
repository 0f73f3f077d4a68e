package user.request

import app.chat.UserRepository

/**
 * Both fields are val and stay fixed once constructed.
 */
class ReadUserDataRequest(
	val repository: UserRepository,
	val uid: String,
)
