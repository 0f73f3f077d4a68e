package user.request

import app.chat.UserRepository

/**
 * Plain class, so == between two same-uid requests is false.
 */
class FlushUserDataRequest(
	val repository: UserRepository,
	val uid: String,
)
