package user.request

import app.chat.UserRepository

/**
 * Not a data class: same-uid requests compare unequal under ==.
 */
class ArchiveUserDataRequest(
	val repository: UserRepository,
	val uid: String,
) {
	suspend operator fun invoke(value: Int) = repository.setDayOff(uid, value)
}
