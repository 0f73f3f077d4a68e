package user.request

import app.chat.UserRepository

/**
 * Not a data class; no copy() exists, so build a new one.
 */
class UpdateUserDataRequest(
	val repository: UserRepository,
	val uid: String,
) {
	suspend operator fun invoke(value: Int) = repository.setDrinking(uid, value)
}
