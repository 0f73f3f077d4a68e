package app.cache

import app.chat.UserCredentialRepository

/**
 * Holds only the repository reference and declares no members of its own.
 */
class CredentialHolder(private val userCredentialRepository: UserCredentialRepository)
