/*
 * Reports a failed sign-in to a producer channel as one SignInResult, choosing a multi-factor
 * request or a failure type by matching text in the exception message.
 */
package app.chat

import auth.result.AuthErrorType
import auth.result.SignInResult
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseAuthMultiFactorException
import kotlinx.coroutines.channels.ProducerScope
import logging.Logger

// Turns a failed sign-in into a SignInResult, using the error message to pick the error type.
class LoginFailureListener(private val callback: ProducerScope<SignInResult>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger.log("SloLogin: failed - ${e.message}")
        val res = when (e) {
            is FirebaseAuthMultiFactorException -> {
                Logger.log("SloLogin: Require Second Factor")
                SignInResult.RequireSecondFactor(e.resolver)
            }
            else -> when {
                // A null message falls through to SOMETHING_WENT_WRONG; if both phrases appear,
                // the password check wins.
                e.message?.contains("password is invalid") == true -> SignInResult.Failure(AuthErrorType.INVALID_PASSWORD)
                e.message?.contains("no user record") == true -> SignInResult.Failure(AuthErrorType.EMAIL_NOT_REGISTERED)
                else -> SignInResult.Failure(AuthErrorType.SOMETHING_WENT_WRONG)
            }
        }
        // trySend does not suspend, so a closed or full channel drops the result.
        callback.trySend(res)
    }
}
