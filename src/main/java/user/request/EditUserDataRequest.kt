package user.request

import app.chat.UserRepository

/**
 * Read-only fields: a different uid needs a new request instance.
 */
class EditUserDataRequest(
	val userDataRepository: UserRepository,
	val uid: String,
)
