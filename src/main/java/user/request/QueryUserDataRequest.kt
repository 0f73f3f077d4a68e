package user.request

import app.chat.UserRepository

/**
 * Not a data class, so it has no component functions for destructuring.
 */
class QueryUserDataRequest(
	val repository: UserRepository,
	val uid: String,
) {
	suspend operator fun invoke(value: Int) = repository.setLookingFor(uid, value)
}
