/*
 * Passes an email and password sign-in straight to the credential repository.
 */
package app.geocode

import app.chat.UserCredentialRepository

/**
 * Signs in with email and password.
 */
class CredentialCheckUseCase(
    private val userCredentialRepository: UserCredentialRepository
) {
    /**
     * Returns whatever the repository call returns, unchanged.
     */
    operator fun invoke(email: String, password: String) =
        userCredentialRepository.signInWithEmailAndPassword(email, password)
}
