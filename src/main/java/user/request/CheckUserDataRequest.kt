package user.request

import app.chat.UserRepository

/**
 * Plain class: no generated toString, equals or copy for uid.
 */
class CheckUserDataRequest(
	val repository: UserRepository,
	val uid: String,
)
