package auth.credential

import app.chat.GoogleAuthManager
import app.chat.UserCredentialRepository
import auth.AuthResult
import kotlinx.coroutines.flow.first

/**
 * Runs the one-tap sign-up with any Google account and gives its first result.
 */
class CredentialHolderC(private val manager: UserCredentialRepository) {
    val googleAuthManager: GoogleAuthManager? get() = manager as? GoogleAuthManager

    suspend operator fun invoke(): AuthResult = googleAuthManager!!.signUpWithGoogle().first()
}
