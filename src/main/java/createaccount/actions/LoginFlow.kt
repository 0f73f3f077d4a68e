/*
 * Runs post-login setup: raises the view model's loading flag, starts four use-case calls
 * concurrently on its dispatcher, waits for all, lowers the flag, then calls onComplete on the
 * main thread.
 */
package createaccount.actions

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import jp.nornevik.slo.common.models.AppState
import jp.nornevik.slo.modules.login.viewmodels.LoginViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** ログイン後の初期化処理をまとめて実行し、完了後にコールバック */
suspend fun loginFlow(
    viewModel: LoginViewModel,               // LoginVM を渡す
    onComplete: () -> Unit,
    appState: AppState
) {
    viewModel._isLoading.emit(true)
    // The jobs belong to viewModelScope, not the caller; if any job fails, awaitAll rethrows, so
    // loading stays true and onComplete is not called.
    val scope = viewModel.viewModelScope
    // ① 並列で必要な処理を実行
    val jobs = arrayOf(
        scope.async(viewModel.dispatcher) {
            viewModel.updateFcmTokenUseCase.fetchFcmToken(appState.id)
        },
        scope.async(viewModel.dispatcher) {
            viewModel.updateLastLoginAtUseCase.clearAppState(appState.id)
        },
        scope.async(viewModel.dispatcher) {
            viewModel.updateTimeZoneUseCase.clearSetting(appState.id)
        },
        scope.async(viewModel.dispatcher) {
            viewModel.updateLocation(appState.id)
        },
    )

    // ② 全てが終わるのを待つ（ここは suspend 関数内で呼ばれる）
    awaitAll(*jobs)

    // ③ フラグを下げてからコールバック
    viewModel._isLoading.emit(false)
    withContext(Dispatchers.Main) { onComplete() }
}
