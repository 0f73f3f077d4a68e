/*
 * Runs four updates for appState.id at once, each launched in the view model's scope on
 * viewModel.dispatcher, and keeps _isLoading true for the whole run. Once all four jobs finish,
 * the flag is cleared and onComplete is called on the main dispatcher.
 */
package createaccount.actions

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import jp.nornevik.slo.common.models.AppState
import jp.nornevik.slo.modules.login.viewmodels.CreateAccountViewModel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * 並列登録処理のラムダ
 * @param viewModel アカウント作成ビューモデル
 * @param appState アプリ状態
 * @param onComplete 完了時のコールバック
 */
internal suspend fun parallelLoadLambda(
    viewModel: CreateAccountViewModel,
    appState: AppState,
    onComplete: () -> Unit
) {
    viewModel._isLoading.emit(true)
    
    // 並列で登録処理を実行
    val jobs = listOf(
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.updateFcmTokenUseCase.fetchFcmToken(appState.id)
        },
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.updateLastLoginAtUseCase.clearAppState(appState.id)
        },
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.updateTimeZoneUseCase.clearSetting(appState.id)
        },
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.updateLocation(appState.id)
        }
    )
    
    // 全ての並列処理の完了を待機
    jobs.joinAll()
    
    viewModel._isLoading.emit(false)
    withContext(Dispatchers.Main) { onComplete() }
}
