package user.request

import app.chat.UserRepository

/**
 * Not a data class; two instances with one uid are never equal.
 */
class ImportUserDataRequest(
	val repository: UserRepository,
	val uid: String,
) {
	suspend operator fun invoke(value: Int) = repository.setKids(uid, value)
}
