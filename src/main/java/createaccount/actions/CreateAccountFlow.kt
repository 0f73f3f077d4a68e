package createaccount.actions

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import jp.nornevik.slo.modules.login.viewmodels.CreateAccountViewModel

class CreateAccountFlow(private val viewModel: CreateAccountViewModel) {
    suspend operator fun invoke() {
        var appStateResult = viewModel._appStateResult
        // Loading turns on when collection starts and off once the first value or an error ends it.
        val result = viewModel.getAppStateUseCase.observeAppState()
            .onStart { SetLoadingTrueAction(viewModel)(this) }
            .catch { SetLoadingFalseOnErrorAction(viewModel)(this, it) }
            .onCompletion { viewModel._isLoading.emit(false) }
            .firstOrNull()
        appStateResult.emit(result)
    }
}
