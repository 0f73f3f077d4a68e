package user.request

import app.chat.UserRepository

/**
 * Fields are read-only; changing the uid requires building a new request.
 */
class ResetUserDataRequest(
	val repository: UserRepository,
	val uid: String,
)
