package app.chat

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class EmailSignInAction(
    private val authHolder: AuthHolder,
    private val email: String,
    private val password: String
) {

    suspend operator fun invoke() = callbackFlow {

        authHolder.auth.signInWithEmailAndPassword(email, password)
            .addOnSuccessListener { trySend(it) }
            .addOnFailureListener { close(it) }

        // Keeps the flow open after success; only a failure or cancellation ends it.
        awaitClose()
    }
}
