/*
 * Bundles a user repository with a user id and declares no behaviour beyond these two properties.
 */
package app.avatar

import app.chat.UserRepository

class ClearUserDataUseCase (
    val userDataRepository: UserRepository,
    val uid: String
)
