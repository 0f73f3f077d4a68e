package user.request

import app.chat.UserRepository

/**
 * Both fields are val and stay fixed after construction.
 */
class ValidateUserDataRequest(
	val repository: UserRepository,
	val uid: String,
)
