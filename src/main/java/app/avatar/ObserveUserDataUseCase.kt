/*
 * Carries a user repository and the uid it applies to, with no methods.
 */
package app.avatar

import app.chat.UserRepository

class ObserveUserDataUseCase (
    val userDataRepository: UserRepository,
    val uid: String
)
