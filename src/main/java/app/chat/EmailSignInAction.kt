/*
 * Creates a Firebase email and password account and reports the outcome as a cold flow of
 * ResetResult. On success it sends Done; if the address is already registered it sends Failure
 * with EMAIL_IN_USE, and for any other error SIGN_UP_FAILED.
 */
package app.chat

import auth.result.ResetResult
import auth.result.AuthError
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class EmailSignInAction(
    private val authHolder: GoogleAuthManager,
    private val email: String,
    private val password: String
) {

    /**
     * Each collection sends a new sign-up request.
     */
    suspend operator fun invoke() = callbackFlow<ResetResult> {

        authHolder.auth.createUserWithEmailAndPassword(email, password)
            .addOnSuccessListener { trySend(ResetResult.Done) }
            .addOnFailureListener { trySend(ResetResult.Failure(if (it is FirebaseAuthUserCollisionException) AuthError.EMAIL_IN_USE else AuthError.SIGN_UP_FAILED)) }

        // Keeps the flow open after the result; the caller takes the first one.
        awaitClose()
    }
}
