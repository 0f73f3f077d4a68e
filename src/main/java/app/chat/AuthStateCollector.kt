package app.chat

import channel.BillingScope
import channel.ScopeWaiter
import com.google.firebase.auth.FirebaseAuth

class AuthStateCollector(
    private val repository: AppStateWriter
) {

    suspend operator fun invoke(scope: BillingScope) {
        val listener = AppComponent(scope)
        val auth = repository.auth
        // Registers the listener on the auth instance, which then tells it the current state; the
        // removal below finds that same instance.
        auth.addAuthStateListener(listener)
        // Suspends until the scope closes, then unregisters, so the listener lives exactly as long
        // as the scope.
        ScopeWaiter.awaitClose(scope, RemoveAuthListener(repository, listener))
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
