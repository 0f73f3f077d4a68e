package user.request

import app.chat.UserRepository

/**
 * Both fields are val and are fixed once the request is built.
 */
class GetUserDataRequest(
	val repository: UserRepository,
	val uid: String,
) {
	suspend operator fun invoke(value: String) = repository.setJobTitle(uid, value)
}
