package user.request

import app.chat.UserRepository

/**
 * Equality comes from Any, so two backups for one uid differ.
 */
class BackupUserDataRequest(
	val userDataRepository: UserRepository,
	val uid: String,
)
