package app.geocode

import app.chat.UserCredentialRepository

/**
 * Holds the credential repository only and declares no members.
 */
class SessionCredentialGate(private val userCredentialRepository: UserCredentialRepository)
