/*
 * CreateAccountFlow's catch handler: it ignores the collector and the error and only emits false
 * to the loading flag.
 */
package createaccount.actions

import app.model.LoadResult
import kotlinx.coroutines.flow.FlowCollector
import jp.nornevik.slo.modules.login.viewmodels.CreateAccountViewModel

class SetLoadingFalseOnErrorAction(private val viewModel: CreateAccountViewModel) {
    suspend operator fun invoke(collector: FlowCollector<LoadResult>, e: Throwable) {
        viewModel._isLoading.emit(false)
    }
}
