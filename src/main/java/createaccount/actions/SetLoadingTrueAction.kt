/*
 * CreateAccountFlow's onStart step: it emits true to the loading flag before collection begins;
 * the collector is unused.
 */
package createaccount.actions

import app.model.LoadResult
import kotlinx.coroutines.flow.FlowCollector
import jp.nornevik.slo.modules.login.viewmodels.CreateAccountViewModel

class SetLoadingTrueAction(private val viewModel: CreateAccountViewModel) {
    suspend operator fun invoke(collector: FlowCollector<LoadResult>) {
        viewModel._isLoading.emit(true)
    }
}
