package app.geocode

import app.chat.UserCredentialRepository

/**
 * Holds the credential repository only and declares no members.
 */
class CredentialSyncUseCase(
    private val userCredentialRepository: UserCredentialRepository
)
