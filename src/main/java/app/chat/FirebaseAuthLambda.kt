/*
 * Starts an email and password sign-in and hands the producer scope to the success and failure
 * listeners, which deliver the outcome. The scope stays open while the listeners run.
 */
package app.chat

import auth.result.SignInResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class FirebaseAuthLambda(private val holder: GoogleAuthManager, private val email: String, private val password: String) {
    suspend operator fun invoke(scope: ProducerScope<SignInResult>) {
        val auth = holder.auth
        val task = auth.signInWithEmailAndPassword(email, password)
        task.addOnSuccessListener(LoginCompleteListener(email, password, scope))
        task.addOnFailureListener(LoginFailureListener(scope))
        // Suspending here keeps the channel open until it is closed or the collector cancels;
        // returning early would end the producer before either listener fires.
        scope.awaitClose()
    }
}
