package createaccount.actions

import auth.result.SignInResult
import jp.nornevik.slo.modules.login.viewmodels.LoginViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun signInFlow(viewModel: LoginViewModel, emailValue: String, passwordValue: String) {
    // Upstream errors are swallowed. If none then emits, first() throws NoSuchElementException.
    // onCompletion clears loading even when first() cancels the flow after one value.
    val result = viewModel.signInUseCase.signIn(emailValue, passwordValue)
            .catch { }
            .onStart { viewModel._isLoading.emit(true) }
            .onCompletion { viewModel._isLoading.emit(false) }
            .first()

    // Each result emits to exactly one flow.
    when (result) {
        SignInResult.Idle -> viewModel._isSignInSuccess.emit(true)
        is SignInResult.Pending -> viewModel._requireEmailVerification.emit(true)
        is SignInResult.Cancelled -> viewModel._requireSecondFactorEnrollment.emit(true)
        is SignInResult.RequireSecondFactor -> viewModel._requireSecondFactor.emit(result)
        is SignInResult.SignInFailure -> viewModel._isSignInFailed.emit(result.errorType)
    }
}
