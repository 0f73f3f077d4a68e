package app.chat

import kotlinx.coroutines.channels.ProducerScope as BillingScope
import kotlinx.coroutines.channels.awaitClose
import com.google.firebase.auth.FirebaseAuth

class AuthStateCollector(
    private val repository: AppStateWriter
) {

    suspend operator fun invoke(scope: BillingScope<String?>) {
        val listener = FirebaseAuth.AuthStateListener { scope.trySend(it.currentUser?.uid) }
        val auth = repository.auth
        // Registers the listener on the auth instance, which then tells it the current state; the
        // removal below finds that same instance.
        auth.addAuthStateListener(listener)
        // Suspends until the scope closes, then unregisters, so the listener lives exactly as long
        // as the scope.
        scope.awaitClose(RemoveAuthListener(repository, listener))
    }

    private class RemoveAuthListener(
        private val repository: AppStateWriter,
        private val listener: FirebaseAuth.AuthStateListener
    ) : () -> Unit {

        override fun invoke() {
            repository.auth.removeAuthStateListener(listener)
        }
    }
}
