package app.chat

import com.google.firebase.auth.FirebaseAuth

class TokenRefreshAction(
    private val owner: GoogleAuthManager
) {

    suspend fun run(scope: BillingScope) {

        val profile = owner.auth.getCurrentUser()

        if (profile != null) {

            val credential = profile.R0()

            if (credential != null) {

                val auth = FirebaseAuth.getInstance(credential.a.W0())

                // Results and failures of the token request are sent into the scope by the listeners
                auth.k(
                    credential.a,
                    false
                )
                    .l(TokenListener(credential))
                    ?.h(SessionListener(scope))
                    ?.f(FailureListener(scope))
            }

        } else {
            // Only this branch sets a result directly; with a user but no credential nothing is
            // set before waiting.
            scope.setResult(SessionResult.NoSession.getInstance())
        }

        // Reached on every path, so callers always wait on the scope.
        ScopeWaiter.awaitScope(scope)
    }
}
