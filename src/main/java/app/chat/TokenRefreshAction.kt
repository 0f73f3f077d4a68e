package app.chat

import auth.result.SessionResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class TokenRefreshAction(
    private val owner: GoogleAuthManager
) {

    suspend fun run(scope: ProducerScope<SessionResult>) {

        val profile = owner.auth.currentUser

        if (profile != null) {

            // The session or its failure is sent into the scope by the listeners
            profile.multiFactor.session
                .addOnSuccessListener { session -> scope.trySend(SessionResult.Success(session)) }
                .addOnFailureListener { scope.trySend(SessionResult.NoSession) }

        } else {
            // Without a signed-in user there is no session.
            scope.trySend(SessionResult.NoSession)
        }

        // Reached on every path, so callers always wait on the scope.
        scope.awaitClose()
    }
}
