package user.request

import app.chat.UserRepository

/**
 * Not a data class; instances are equal only to themselves.
 */
class DownloadUserDataRequest(
	val repository: UserRepository,
	val uid: String,
)
