package app.chat

import auth.result.AuthErrorType
import auth.result.SignInResult
import dk.LoginPresenter
import mb.m_2
import t9.f_2
import logging.Logger

// Turns a failed sign-in into a SignInResult, using the error message to pick the error type.
class LoginFailureListener(private val callback: LoginPresenter) : f_2 {
    override fun d(e: Exception) {
        Logger.log("SloLogin: failed - ${e.message}")
        // m_2 is checked first, so it is never classified by message text.
        val res = when (e) {
            is m_2 -> {
                Logger.log("SloLogin: Require Second Factor")
                SignInResult.RequireSecondFactor(e.c)
            }
            else -> when {
                // Case-sensitive substring checks; a null message falls through to
                // SOMETHING_WENT_WRONG, and the password phrase wins if both match.
                e.message?.contains("password is invalid") == true -> SignInResult.SignInFailure(AuthErrorType.INVALID_PASSWORD)
                e.message?.contains("no user record") == true -> SignInResult.SignInFailure(AuthErrorType.EMAIL_NOT_REGISTERED)
                else -> SignInResult.SignInFailure(AuthErrorType.SOMETHING_WENT_WRONG)
            }
        }
        callback.onSignInResult(res)
    }
}
