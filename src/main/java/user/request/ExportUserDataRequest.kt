package user.request

import app.chat.UserRepository

/**
 * Equality is by reference; equal repository and uid still give unequal requests.
 */
class ExportUserDataRequest(
	val repository: UserRepository,
	val uid: String,
) {
	suspend operator fun invoke(value: Int) = repository.setEducation(uid, value)
}
