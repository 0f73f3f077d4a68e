package app.chat

import logging.Logger2
import kotlinx.coroutines.channels.ProducerScope
import auth.AuthResult

/**
 * Failure listener for the Google sign-up task; forwards the error as an auth failure.
 */
class GoogleSignUpFailureListener(
        private val presenter: ProducerScope<AuthResult>,
) : com.google.android.gms.tasks.OnFailureListener {

        /**
         * Logs first, then passes the original exception to the presenter as an auth failure.
         */
        override fun onFailure(error: Exception) {
                Logger2.warn("SloLogin: signUpWithGoogle $error")
                presenter.trySend(AuthResult.Failure(error))
        }
}
