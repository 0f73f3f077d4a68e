package user.request

import app.chat.UserRepository

/**
 * Equality is by reference, not by the repository and uid pair.
 */
class SyncUserDataRequest(
	val repository: UserRepository,
	val uid: String,
)
