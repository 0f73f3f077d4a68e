package app.chat

import auth.result.SignInResult
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import kotlinx.coroutines.channels.ProducerScope
import logging.Logger

/**
 * Turns a successful email sign-in into a SignInResult: Pending while the email is not verified,
 * Cancelled while no phone is enrolled as second factor, Idle (signed in) otherwise.
 */
class LoginCompleteListener(
    private val email: String,
    private val password: String,
    private val scope: ProducerScope<SignInResult>,
) : OnSuccessListener<AuthResult> {
    override fun onSuccess(result: AuthResult) {
        val user = result.user
        Logger.log("SloLogin: success - $email")
        val res = when {
            user == null -> SignInResult.Failure()
            !user.isEmailVerified -> SignInResult.Pending
            user.multiFactor.enrolledFactors.isEmpty() -> SignInResult.Cancelled
            else -> SignInResult.Idle
        }
        scope.trySend(res)
    }
}
