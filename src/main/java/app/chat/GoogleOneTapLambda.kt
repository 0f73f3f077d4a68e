/*
 * Starts Google One Tap sign-in inside a producer scope and suspends until that scope closes. The
 * sign-in task's success and failure listeners receive the scope to report their results.
 */
package app.chat

import auth.AuthStatus
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

class GoogleOneTapLambda(private val authRepository: GoogleAuthManager) {
    suspend operator fun invoke(session: ProducerScope<AuthStatus>) {
        authRepository.oneTapClient.beginSignIn(authRepository.googleSignInRequest)
            .addOnSuccessListener(ChangeListener(session))
            .addOnFailureListener(FailureListener(session))

        // awaitClose keeps the producer open so the listeners can still send results. Without it,
        // the scope would finish before the sign-in task completes.
        session.awaitClose(OneTapClosedCallback)
    }

    /**
     * Logs when the producer scope is closed.
     */
    object OneTapClosedCallback : () -> Unit {
        override fun invoke() {
            Timber.d("SloLogin: oneTapSignInWithGoogle closed")
        }
    }
}
