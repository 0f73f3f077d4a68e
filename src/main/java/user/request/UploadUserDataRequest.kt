package user.request

import app.chat.UserRepository

/**
 * Plain class, so hash-based collections treat each instance as distinct.
 */
class UploadUserDataRequest(
	val repository: UserRepository,
	val uid: String,
) {
	suspend operator fun invoke(value: Int) = repository.setIncome(uid, value)
}
