package user.request

import app.chat.UserRepository

/**
 * Plain class, so hash-based collections treat each instance as distinct.
 */
class UploadUserDataRequest(
	val userDataRepository: UserRepository,
	val uid: String,
)
