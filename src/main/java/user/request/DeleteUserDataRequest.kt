package user.request

import app.chat.UserRepository

/**
 * Not a data class, so equality is by instance, not by uid.
 */
class DeleteUserDataRequest(
	val repository: UserRepository,
	val uid: String,
) {
	suspend operator fun invoke(value: Int) = repository.setFamily(uid, value)
}
