package user.request

import app.chat.UserRepository

/**
 * Plain class: two requests removing one uid are never equal.
 */
class RemoveUserDataRequest(
	val repository: UserRepository,
	val uid: String,
) {
	suspend operator fun invoke(value: Int) = repository.setLastRelationship(uid, value)
}
