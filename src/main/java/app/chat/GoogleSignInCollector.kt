/*
 * Signs in to Firebase with the given credential and passes the task's success or failure to
 * listeners bound to the producer scope.
 */
package app.chat

import auth.AuthState
import logging.Logger
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.AuthCredential
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class GoogleSignInCollector(
    private val repository: GoogleAuthManager,
    private val request: AuthCredential
) {
    suspend fun collect(scope: ProducerScope<AuthState>) {
        repository.auth.signInWithCredential(request)
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, SignInSuccessListener(scope))
            .addOnFailureListener(SignInFailureListener(scope))
        // Suspends until the scope closes or is cancelled, keeping it open for the listeners; the
        // block only logs.
        scope.awaitClose {
            Logger.log("SloLogin: signInWithGoogle closed")
        }
    }
}
