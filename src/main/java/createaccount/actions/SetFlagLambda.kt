package createaccount.actions

import jp.nornevik.slo.modules.login.viewmodels.CreateAccountViewModel

/**
 * フラグを設定するラムダ
 * @param viewModel アカウント作成ビューモデル
 * @param flag フラグ
 */
internal suspend fun setFlagLambda(viewModel: CreateAccountViewModel, flag: Boolean) {
    // Unlike the other actions, this never changes the loading state.
    viewModel.setIsDevAuthEnabledUseCase.setDevAuth(flag)
}
