package app.chat

import auth.result.ResetResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class EmailSignInAction(
    private val authHolder: GoogleAuthManager,
    private val email: String,
    private val password: String
) {

    suspend operator fun invoke() = callbackFlow<ResetResult> {

        authHolder.auth.createUserWithEmailAndPassword(email, password)
            .addOnSuccessListener { trySend(ResetResult.Done) }
            .addOnFailureListener { close(it) }

        // Keeps the flow open after success; only a failure or cancellation ends it.
        awaitClose()
    }
}
