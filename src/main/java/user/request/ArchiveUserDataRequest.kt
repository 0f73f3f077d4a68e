package user.request

import app.chat.UserRepository

/**
 * Not a data class: same-uid requests compare unequal under ==.
 */
class ArchiveUserDataRequest(
	val userDataRepository: UserRepository,
	val uid: String,
)
