/*
 * Starts a Google one-tap sign-in inside a producer scope. Listeners forward success or failure
 * into the scope, and the call then suspends until that scope closes.
 */
package app.chat

import logging.Logger2
import auth.AuthResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class GoogleSignUpCoroutine(private val signUpRepository: GoogleAuthManager) {
    object CloseLogger : () -> Unit {
        override fun invoke() {
            Logger2.log("SloLogin: signUpWithGoogle closed")
        }
    }

    suspend operator fun invoke(signUpScope: ProducerScope<AuthResult>) {
        try {
            signUpRepository.oneTapClient.beginSignIn(signUpRepository.googleSignUpRequest)
                .addOnSuccessListener(SuccessListener(signUpScope))
                .addOnFailureListener(GoogleSignUpFailureListener(signUpScope))
            // awaitClose keeps the scope open so the listener callbacks can still send, and it
            // logs once the scope closes.
            signUpScope.awaitClose(CloseLogger)
        } catch (e: Exception) {
            Logger2.log("SloLogin: signUpWithGoogle $e")
        }

    }
}
