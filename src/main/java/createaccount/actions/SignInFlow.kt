/*
 * Runs one email-and-password sign-in attempt with loading shown, then maps the first result onto
 * one view-model signal per outcome.
 */
package createaccount.actions

import auth.result.AuthErrorType
import auth.result.SignInResult
import jp.nornevik.slo.modules.login.viewmodels.LoginViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun signInFlow(viewModel: LoginViewModel, emailValue: String, passwordValue: String) {
    // An upstream error is published as a SOMETHING_WENT_WRONG failure.
    // onCompletion clears loading even when first() cancels the flow after one value.
    val result = viewModel.signInWithEmailAndPasswordUseCase(emailValue, passwordValue)
            .catch { emit(SignInResult.Failure(AuthErrorType.SOMETHING_WENT_WRONG)) }
            .onStart { viewModel._isLoading.emit(true) }
            .onCompletion { viewModel._isLoading.emit(false) }
            .firstOrNull() ?: return

    // An empty flow returns early above, so no signal fires; otherwise exactly one branch emits.
    when (result) {
        // Idle counts as success, Pending asks for email verification and Cancelled asks for
        // second-factor enrollment; only RequireSecondFactor passes the whole result on.
        SignInResult.Idle -> viewModel._isSignInSuccess.emit(true)
        is SignInResult.Pending -> viewModel._requireEmailVerification.emit(true)
        is SignInResult.Cancelled -> viewModel._requireSecondFactorEnrollment.emit(true)
        is SignInResult.RequireSecondFactor -> viewModel._requireSecondFactor.emit(result)
        is SignInResult.Failure -> viewModel._isSignInFailed.emit(result.errorType)
    }
}
