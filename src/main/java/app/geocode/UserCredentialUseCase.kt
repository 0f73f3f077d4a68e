package app.geocode

import app.chat.UserCredentialRepository

/**
 * Reads the signed-in user's id, null when nobody is signed in.
 */
class UserCredentialUseCase(
    val userCredentialRepository: UserCredentialRepository,
) {
    operator fun invoke(): String? = userCredentialRepository.currentUserId()
}
