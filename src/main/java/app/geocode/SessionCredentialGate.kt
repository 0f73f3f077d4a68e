package app.geocode

import app.chat.UserCredentialRepository

/**
 * Asks for a password reset mail.
 */
class SessionCredentialGate(private val userCredentialRepository: UserCredentialRepository) {
    fun resetPassword(email: String) = userCredentialRepository.sendPasswordResetEmail(email)
}
