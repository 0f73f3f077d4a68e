/*
 * Pairs a user repository with a uid and defines no methods.
 */
package app.avatar

import app.chat.UserRepository

class SaveUserDataUseCase (
    val userDataRepository: UserRepository,
    val uid: String
)
