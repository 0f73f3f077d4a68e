/*
 * Sends a password reset email to the given address and attaches success and failure listeners
 * that receive the producer scope.
 */
package app.chat

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import logging.Logger2

class PasswordResetLambda(private val repository: GoogleAuthManager, private val email: String) : suspend (ProducerScope<Boolean>) -> Unit {
    override suspend operator fun invoke(scope: ProducerScope<Boolean>) {
        val task = repository.auth.sendPasswordResetEmail(email)
        task.addOnSuccessListener(PasswordResetSuccessListener(scope))
        task.addOnFailureListener(PasswordResetFailureListener(scope))

        // Suspends until the channel closes or is cancelled, so the listeners stay attached until
        // then.
        scope.awaitClose {
            Logger2.log("SloLogin: sendPasswordResetEmail closed")
        }
    }
}
