package user.request

import app.chat.UserRepository

/**
 * Plain class: two saves for one uid are unequal by equals.
 */
class SaveUserDataRequest(
	val userDataRepository: UserRepository,
	val uid: String,
)
