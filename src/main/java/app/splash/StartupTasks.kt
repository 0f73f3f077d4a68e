package app.splash

import androidx.lifecycle.viewModelScope
import jp.nornevik.slo.common.models.AppState
import jp.nornevik.slo.modules.login.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

private suspend fun CoroutineScope.StartupTasks(
    viewModel: SplashViewModel,
    onComplete: () -> Unit,
    appState: AppState,
    withLocation: Boolean,
) {
    // Run all startup tasks in parallel on the view model's scope, then signal completion.
    viewModel
        .viewModelScope
        .run {
            // These async calls start in the scope from viewModelScope, not this function's
            // receiver scope, so they are not its children.
            awaitAll(
                async(viewModel.dispatcher) { viewModel.shouldShowBadgeForChat() },
                async(viewModel.dispatcher) { viewModel.cleanUpSwipesCache() },
                async(viewModel.dispatcher) {
                    viewModel.clearCache(false, clearImageCache = true, clearDiskCache = true)
                },
                async(viewModel.dispatcher) { viewModel.updateFcmToken(appState.id) },
                async(viewModel.dispatcher) { viewModel.updateLastLoginAt(appState.id) },
                async(viewModel.dispatcher) { viewModel.updateTimeZone(appState.id) },
                async(viewModel.dispatcher) { viewModel.updateSubscriptionCache(appState.id) },
                async(viewModel.dispatcher) {
                    viewModel.updateLocation(appState.id, withLocation)
                },
            )
        }

    // Reached only after every task finishes; if any task throws, awaitAll rethrows and onComplete
    // is skipped.
    onComplete()
}
