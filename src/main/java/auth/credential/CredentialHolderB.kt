package auth.credential

import app.chat.GoogleAuthManager
import app.chat.UserCredentialRepository
import auth.AuthState
import com.google.firebase.auth.AuthCredential
import kotlinx.coroutines.flow.first

/**
 * Runs the Firebase sign-in with a Google credential and gives its first result.
 */
class CredentialHolderB(private val manager: UserCredentialRepository) {
    val googleAuthManager: GoogleAuthManager? get() = manager as? GoogleAuthManager

    suspend operator fun invoke(credential: AuthCredential): AuthState = googleAuthManager!!.firebaseAuthWithGoogle(credential).first()
}
