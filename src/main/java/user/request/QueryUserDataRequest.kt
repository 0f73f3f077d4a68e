package user.request

import app.chat.UserRepository

/**
 * Not a data class, so it has no component functions for destructuring.
 */
class QueryUserDataRequest(
	val userDataRepository: UserRepository,
	val uid: String,
)
