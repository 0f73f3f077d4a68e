package app.auth

import app.chat.UserCredentialRepository

/**
 * A holder class for the UserCredentialRepository instance.
 */
class CredentialRepositoryHolder(
    val userCredentialRepository: UserCredentialRepository
)
