/*
 * Wraps a user repository in a public read-only property.
 */
package app.discovery

import app.chat.UserRepository

class UserDataRepoHolder(
    val userDataRepository: UserRepository
)
