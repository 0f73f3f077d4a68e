package app.geocode

import app.chat.UserCredentialRepository

/**
 * Exposes the credential repository; the class declares no methods of its own.
 */
class UserCredentialUseCase(
    val userCredentialRepository: UserCredentialRepository,
) {
}
