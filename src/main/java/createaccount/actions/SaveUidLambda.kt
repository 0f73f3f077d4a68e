/*
 * Sets _isUidSaved to the first value from the login-state flow, keeping _isLoading true while it
 * waits for that value.
 */
package createaccount.actions

import jp.nornevik.slo.modules.login.viewmodels.CreateAccountViewModel
import kotlinx.coroutines.flow.first

/**
 * Uid保存処理のラムダ
 * @param viewModel アカウント作成ビューモデル
 */
internal suspend fun saveUidLambda(viewModel: CreateAccountViewModel) {
    viewModel._isLoading.emit(true)
    viewModel._isUidSaved.emit(viewModel.saveUidUseCase.observeLoginState().first())
    viewModel._isLoading.emit(false)
}
