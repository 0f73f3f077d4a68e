/*
 * Runs two jobs side by side in the view model's scope while _isLoading is true, waits for both,
 * clears the flag and then calls onComplete on the main dispatcher.
 */
package createaccount.actions

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import jp.nornevik.slo.modules.login.viewmodels.CreateAccountViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * ＩＤを使用して並列でデータをロードするラムダ
 * @param viewModel アカウント作成ビューモデル
 * @param userId ユーザーID
 * @param onComplete 完了時のコールバック
 */
internal suspend fun loadWithIdLambda(
    viewModel: CreateAccountViewModel,
    userId: String,
    onComplete: () -> Unit
) {
    viewModel._isLoading.emit(true)

    val jobs = listOf(
        viewModel.viewModelScope.launch {
            // This job only waits for the first login-state value and discards it.
            viewModel.saveUidUseCase.observeLoginState().first()
        },
        viewModel.viewModelScope.launch {
            viewModel.saveEmailUseCase(viewModel.saveUidUseCase.currentUserId(), userId)
        }
    )
    // 全ての並列処理の完了を待機
    jobs.joinAll()
    viewModel._isLoading.emit(false)
    // onComplete runs only after both jobs end and the flag is false.
    withContext(Dispatchers.Main) { onComplete() }
}
