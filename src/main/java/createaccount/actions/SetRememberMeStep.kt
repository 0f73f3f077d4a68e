/*
 * Forwards the rememberMe flag unchanged to setDevAuth and returns nothing.
 */
package createaccount.actions

import jp.nornevik.slo.modules.login.viewmodels.LoginViewModel

suspend fun setRememberMeStep(viewModel: LoginViewModel, rememberMe: Boolean) {
    viewModel.setIsDevAuthEnabledUseCase.setDevAuth(rememberMe)
}
