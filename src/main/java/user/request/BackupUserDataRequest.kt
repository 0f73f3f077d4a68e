package user.request

import app.chat.UserRepository

/**
 * Equality comes from Any, so two backups for one uid differ.
 */
class BackupUserDataRequest(
	val repository: UserRepository,
	val uid: String,
) {
	suspend operator fun invoke(value: Int) = repository.setHeight(uid, value)
}
