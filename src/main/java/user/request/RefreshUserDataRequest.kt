package user.request

import app.chat.UserRepository

/**
 * Not a data class, so a same-uid request is a distinct key.
 */
class RefreshUserDataRequest(
	val repository: UserRepository,
	val uid: String,
) {
	suspend operator fun invoke(value: List<String>) = repository.setInterests(uid, value)
}
