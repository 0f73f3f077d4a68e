package user.request

import app.chat.UserRepository

/**
 * Not a data class, so a same-uid request is a distinct key.
 */
class RefreshUserDataRequest(
	val userDataRepository: UserRepository,
	val uid: String,
)
