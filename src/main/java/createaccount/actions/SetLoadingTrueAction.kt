package createaccount.actions

import flow.FlowCollector
import jp.nornevik.slo.modules.login.viewmodels.CreateAccountViewModel

class SetLoadingTrueAction(private val viewModel: CreateAccountViewModel) {
    /**
     * The signature fits onStart; the collector is ignored and only loading is raised.
     */
    suspend operator fun invoke(collector: FlowCollector<AppStateResult?>) {
        viewModel._isLoading.emit(true)
    }
}
