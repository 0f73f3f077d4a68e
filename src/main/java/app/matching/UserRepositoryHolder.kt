/*
 * Holds one UserRepository and returns that same instance from its getter.
 */
package app.matching

import app.chat.UserRepository

class UserRepositoryHolder(private val userDataRepository: UserRepository) {
    fun getUserDataRepository(): UserRepository = userDataRepository
}
