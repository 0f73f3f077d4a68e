/*
 * Holds a user repository and a uid, with no methods.
 */
package app.avatar

import app.chat.UserRepository

class UserDataUseCase constructor(
    val userDataRepository: UserRepository,
    val uid: String
)
