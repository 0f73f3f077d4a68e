package app.geocode

import app.chat.UserCredentialRepository

/**
 * Creates an account with email and password.
 */
class CredentialSyncUseCase(
    val userCredentialRepository: UserCredentialRepository
) {
    operator fun invoke(email: String, password: String) =
        userCredentialRepository.signUpWithEmailAndPassword(email, password)
}
