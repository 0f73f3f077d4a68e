package user.request

import app.chat.UserRepository

/**
 * Both fields are val and are fixed once the request is built.
 */
class GetUserDataRequest(
	val userDataRepository: UserRepository,
	val uid: String,
)
