/*
 * Keeps a user repository and a uid as public constructor properties and adds no methods.
 */
package app.avatar

import app.chat.UserRepository

class DeleteUserDataUseCase (
    val userDataRepository: UserRepository,
    val uid: String
)
