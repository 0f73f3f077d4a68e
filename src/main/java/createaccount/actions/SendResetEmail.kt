/*
 * Sends one reset request through the view model's use case and emits its first result into the
 * view model's success flow.
 */
package createaccount.actions

import jp.nornevik.slo.modules.login.viewmodels.ResetPasswordViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SendResetEmail(
    private val viewModel: ResetPasswordViewModel,
    private val email: String,
) {
    // Publishes the reset result, showing the loading state while the request runs.
    suspend operator fun invoke() {
        // first() stops collecting after one value, and onCompletion still clears loading on
        // success, error or that cancellation.
        viewModel._isSendSuccess.emit(
            viewModel.sendPasswordResetEmailUseCase.resetPassword(email)
                .onStart { viewModel._isLoading.value = true }
                .onCompletion { viewModel._isLoading.value = false }
                .first()
        )
    }

}
