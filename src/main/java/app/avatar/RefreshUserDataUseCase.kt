/*
 * Stores a user repository and a user id as public properties and declares nothing else.
 */
package app.avatar

import app.chat.UserRepository

class RefreshUserDataUseCase (
    val userDataRepository: UserRepository,
    val uid: String
)
