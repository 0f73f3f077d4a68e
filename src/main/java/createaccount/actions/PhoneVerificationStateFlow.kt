/*
 * Waits for the first app-state value, toggling loading around the collection, then publishes that
 * value to the view model.
 */
package createaccount.actions

import jp.nornevik.slo.modules.login.viewmodels.PhoneVerificationViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun phoneVerificationStateFlow(viewModel: PhoneVerificationViewModel) {
    val result = viewModel.getAppStateUseCase.observeAppState()
        .onStart {
            viewModel._isLoading.emit(true)
        }.onCompletion {
            viewModel._isLoading.emit(false)
        }
        .first()
    // By this point onCompletion has already cleared loading.
    viewModel._appStateResult.emit(result)
}
