package app.geocode

import app.chat.UserCredentialRepository

/**
 * Sends the verification mail to the signed-in user.
 */
class CredentialUseCaseP(private val userCredentialRepository: UserCredentialRepository) {
    operator fun invoke() = userCredentialRepository.sendEmailVerification()
}
