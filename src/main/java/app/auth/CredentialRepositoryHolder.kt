package app.auth

import app.chat.UserCredentialRepository
import auth.result.SessionResult
import kotlinx.coroutines.flow.first

/**
 * A holder class for the UserCredentialRepository instance.
 */
class CredentialRepositoryHolder(
    val userCredentialRepository: UserCredentialRepository
) {
    /**
     * The multi-factor session of the signed-in user, or NoSession.
     */
    suspend operator fun invoke(): SessionResult = userCredentialRepository.getMultiFactorSession().first()
}
