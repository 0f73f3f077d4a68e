package user.request

import app.chat.UserRepository

/**
 * Equality is by reference; equal repository and uid still give unequal requests.
 */
class ExportUserDataRequest(
	val userDataRepository: UserRepository,
	val uid: String,
)
