package createaccount.actions

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onStart
import jp.nornevik.slo.modules.login.viewmodels.CreateAccountViewModel

class CreateAccountFlow(private val viewModel: CreateAccountViewModel) {
    suspend operator fun invoke() {
        var appStateResult = viewModel._appStateResult
        // Loading turns on when collection starts and off only on error, so success leaves it on
        // here.
        val result = viewModel.getAppStateUseCase.observeAppState()
            .onStart { SetLoadingTrueAction(viewModel)(this) }
            .catch { SetLoadingFalseOnErrorAction(viewModel)(this, it) }
            .firstOrNull()
        appStateResult.emit(result)
    }
}
