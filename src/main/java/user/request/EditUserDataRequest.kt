package user.request

import app.chat.UserRepository

/**
 * Read-only fields: a different uid needs a new request instance.
 */
class EditUserDataRequest(
	val repository: UserRepository,
	val uid: String,
)
