package createaccount.actions

import auth.result.AuthError
import auth.result.ResetResult
import jp.nornevik.slo.modules.login.viewmodels.CreateAccountViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun signUp(viewModel: CreateAccountViewModel, email: String, password: String) {
    // Only the first value is used; firstOrNull() then cancels the flow, so onCompletion clears loading
    // before the result is emitted.
    viewModel.signUpWithEmailAndPasswordUseCase(email, password).catch {
        // Upstream exceptions become a generic error instead of propagating.
        viewModel._isSignUpFailed.emit(AuthError.SOMETHING_WENT_WRONG)
    }.onStart {
        viewModel._isLoading.value = true
    }.onCompletion {
        viewModel._isLoading.value = false
    }.firstOrNull()?.let { step ->
        when (step) {
            is ResetResult.Done -> viewModel._isSignUpSuccess.emit(true)
            is ResetResult.Failure -> viewModel._isSignUpFailed.emit(step.errorType)
            else -> null
        }
    }


}
