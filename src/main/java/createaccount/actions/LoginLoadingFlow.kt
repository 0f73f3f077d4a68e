/*
 * Marks login as loading, runs two tasks concurrently, then clears loading and invokes the
 * callback on the main dispatcher.
 */
package createaccount.actions

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import jp.nornevik.slo.modules.login.viewmodels.LoginViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

suspend fun loginLoadingFlow(viewModel: LoginViewModel, region: String, onComplete: () -> Unit) {
    viewModel._isLoading.emit(true)

    // Both jobs start before joinAll waits, so awaiting the first login state overlaps saving the
    // email.
    joinAll(
            viewModel.viewModelScope.launch { viewModel.saveUidUseCase.observeLoginState().first() },
            viewModel.viewModelScope.launch { viewModel.saveEmailUseCase(viewModel.saveUidUseCase.currentUserId(), region) }
    )

    viewModel._isLoading.emit(false)
    withContext(Dispatchers.Main) { onComplete() }
}
