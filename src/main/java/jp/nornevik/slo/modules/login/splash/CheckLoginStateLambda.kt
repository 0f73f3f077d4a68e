/*
 * Routes the splash screen to its next activity from the loaded app state. An empty result opens
 * login and a failure opens the error screen. A success either opens phone verification or runs
 * startup tasks with a callback that picks registration or home.
 */
package jp.nornevik.slo.modules.login.splash

import androidx.compose.runtime.State
import jp.nornevik.slo.common.models.AppState
import logging.Logger2
import navigation.AppComponent
import common.ResourceIds
import results.AppStateQueryResult

class CheckLoginStateLambda(
    private val activity: SplashActivity,
    private val appStateResult: State<AppStateQueryResult>,
    private val devAuthOverride: State<Boolean>,
) {

    suspend operator fun invoke() {

        when (appStateResult.value) {
            is AppStateQueryResult.Success -> {
                val state = (appStateResult.value as AppStateQueryResult.Success).result
                // The logged-in check is only logged; it does not change which screen is chosen.
                val isLoggedIn = activity.viewModel.checkIfUserLoggedInUseCase.isUserLoggedIn()
                Logger2.log("SplashActivity: checkIfUserLoggedIn() - $isLoggedIn")
                // The dev-auth override skips phone verification even when the state says the
                // phone is not verified.
                if (state.isPhoneVerified || devAuthOverride.value) {
                    activity.viewModel.runStartupTasks(
                        state,
                        ResourceIds.isTablet(activity),
                        NavigateCallback(state, activity),
                    )
                } else {
                    activity.kickOffActivity(AppComponent.PHONE_VERIFY)
                }
            }
            is AppStateQueryResult.Empty -> activity.kickOffActivity(AppComponent.LOGIN)
            is AppStateQueryResult.Failure -> activity.kickOffActivity(AppComponent.ERROR)
        }
    }

    class NavigateCallback(
        private val appState: AppState,
        private val activity: SplashActivity,
    ) : () -> Unit {
        override fun invoke() {
            val act = when {
                // A state not yet onboarded goes to registration; any other state goes to home.
                !appState.onboard -> AppComponent.REGISTER
                else -> AppComponent.HOME
            }

            activity.kickOffActivity(act)

        }

    }

}
