package user.request

import app.chat.UserRepository

/**
 * Plain class, so == between two same-uid requests is false.
 */
class FlushUserDataRequest(
	val userDataRepository: UserRepository,
	val uid: String,
)
