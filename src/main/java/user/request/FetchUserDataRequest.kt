package user.request

import app.chat.UserRepository

/**
 * Plain class: no generated equals, so duplicate requests are never deduplicated by value.
 */
class FetchUserDataRequest(
	val repository: UserRepository,
	val uid: String,
)
