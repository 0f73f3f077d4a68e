package user.request

import app.chat.UserRepository

/**
 * Plain class: two saves for one uid are unequal by equals.
 */
class SaveUserDataRequest(
	val repository: UserRepository,
	val uid: String,
) {
	suspend operator fun invoke(value: Int) = repository.setExercise(uid, value)
}
