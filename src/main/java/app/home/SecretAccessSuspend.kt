/*
 * Collects the use case's flow of SecretAccessRequest values for one user and re-emits each into
 * the view model's _secretAccessRequest. invoke suspends for as long as that source flow keeps
 * emitting.
 */
package app.home

import jp.nornevik.slo.modules.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.model.SecretAccessRequest

class SecretAccessSuspend(
    private val viewModel: HomeViewModel,
    private val userId: String
) {
    private suspend fun Collector(
        viewModel: HomeViewModel
    ) = (FlowCollector<SecretAccessRequest> { secretAccessRequest ->
        viewModel._secretAccessRequest.emit(secretAccessRequest)
    })

    suspend fun invoke() {
        viewModel.getSecretAccessRequestUseCase(userId).collect(Collector(viewModel))
    }
}
