package app.chat

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

class GoogleOneTapLambda(private val authRepository: GoogleAuthManager) : suspend (ProducerScope<*>) -> Unit {
    override suspend fun invoke(session: ProducerScope<*>) {
        // The listeners get the session, so results reach the producer through them.
        authRepository.oneTapClient.beginSignIn(authRepository.googleSignInRequest)
            .addOnSuccessListener(ChangeListener(session))
            .addOnFailureListener(FailureListener(session))

        // Suspends until the scope closes. Returning earlier would end the producer before the
        // listeners fire.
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
