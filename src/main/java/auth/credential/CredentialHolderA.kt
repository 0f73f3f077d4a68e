package auth.credential

import app.chat.GoogleAuthManager
import app.chat.UserCredentialRepository
import auth.AuthStatus
import kotlinx.coroutines.flow.first

/**
 * Runs the one-tap sign-in with an authorised Google account and gives its first result.
 */
class CredentialHolderA(private val manager: UserCredentialRepository) {
    val googleAuthManager: GoogleAuthManager? get() = manager as? GoogleAuthManager

    suspend operator fun invoke(): AuthStatus = googleAuthManager!!.oneTapSignInWithGoogle().first()
}
