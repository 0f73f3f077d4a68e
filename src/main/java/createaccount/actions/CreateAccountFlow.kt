package createaccount.actions

import flow.catch
import flow.onStart
import flow.awaitLast
import jp.nornevik.slo.modules.login.viewmodels.CreateAccountViewModel

class CreateAccountFlow(private val viewModel: CreateAccountViewModel) {
    suspend operator fun invoke() {
        var appStateResult = viewModel._appStateResult
        // Loading turns on when collection starts and off only on error, so success leaves it on
        // here.
        val result = viewModel.getAppStateUseCase.execute()
            .onStart (SetLoadingTrueAction(viewModel)::invoke)
            .catch(SetLoadingFalseOnErrorAction(viewModel)::invoke)
            .awaitLast()
        appStateResult.emit(result)
    }
}
