package app.chat

import logging.Logger2
import app.login.BillingScope
import auth.AuthResult

/**
 * Failure listener for the Google sign-up task; forwards the error as an auth failure.
 */
class GoogleSignUpFailureListener(
        private val presenter: BillingScope,
) : t9.f_2 {

        /**
         * Logs first, then passes the original exception to the presenter as an auth failure.
         */
        override fun d(error: Exception) {
                Logger2.warn("SloLogin: signUpWithGoogle $error")
                presenter.onAuthResult(AuthResult.Failure(error))
        }
}
