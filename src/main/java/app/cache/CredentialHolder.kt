package app.cache

import app.chat.UserCredentialRepository

/**
 * Logs the user out.
 */
class CredentialHolder(private val userCredentialRepository: UserCredentialRepository) {
    /**
     * Signs out of the one-tap client and Firebase Auth.
     */
    suspend operator fun invoke() = userCredentialRepository.signOut()
}
