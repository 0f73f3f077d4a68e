/*
 * Waits for the use case flow's first value, then emits it into the view model's result flow;
 * `first()` throws if the flow completes empty.
 */
package app.splash

import jp.nornevik.slo.modules.login.splash.SplashViewModel
import kotlinx.coroutines.flow.first

private suspend fun AppStateCollector(viewModel: SplashViewModel) {
    viewModel._appStateResult.emit(viewModel.appStateUseCase().first())
}
