package user.request

import app.chat.UserRepository

/**
 * Plain class: equals and hashCode come from Any, not from uid.
 */
class ObserveUserDataRequest(
	val repository: UserRepository,
	val uid: String,
)
