/*
 * Callable holder that renders a NavigationBackAction for the voice step. Its click runs
 * RegisterVoiceStartAction, which saves a valid recording in the given scope and otherwise calls
 * onBack. The constructor fixes all four dependencies for each instance.
 */
package onboarding.screens

import components.topbar.NavigationBackAction
import androidx.compose.runtime.Composable
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

class RegisterVoiceScreenContent(
    private val navController: androidx.navigation.NavController,
    private val viewModel: OnboardingViewModel,
    private val scope: CoroutineScope,
    private val onBack: () -> Unit
) {
    /**
     * It is composable, so it must be invoked from composition.
     */
    @Composable
    operator fun invoke() {
        NavigationBackAction(
            navController = navController,
            onClick = RegisterVoiceStartAction(
                viewModel = viewModel,
                scope = scope,
                onComplete = onBack
            )
        )
    }
}
