package app.discovery

import app.chat.UserRepository

/**
 * This value holder holds the [UserRepository].
 */
internal class UserDataHolder(
    val userDataRepository: UserRepository
)
