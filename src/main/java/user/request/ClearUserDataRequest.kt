package user.request

import app.chat.UserRepository

/**
 * Plain class, not data: two requests with the same uid compare unequal.
 */
class ClearUserDataRequest(
	val repository: UserRepository,
	val uid: String,
)
