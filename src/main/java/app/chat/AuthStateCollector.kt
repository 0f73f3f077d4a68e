package app.chat

import channel.BillingScope
import channel.ScopeWaiter
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.d_2

class AuthStateCollector(
    private val repository: AppStateWriter
) {

    suspend operator fun invoke(scope: BillingScope) {
        val listener = AppComponent(scope)
        val auth = repository.auth
        // registers the listener directly on the auth instance
        auth.d.add(listener)
        // The listener is added to the set before this task is queued, so the removal below finds
        // that same instance.
        auth.p.execute(d_2(auth, listener))
        // Suspends until the scope closes, then unregisters, so the listener lives exactly as long
        // as the scope.
        ScopeWaiter.awaitClose(scope, RemoveAuthListener(repository, listener))
    }

    private class RemoveAuthListener(
        private val repository: AppStateWriter,
        private val listener: FirebaseAuth.a_2
    ) : () -> Unit {

        override fun invoke() {
            repository.auth.d.remove(listener)
        }
    }
}
