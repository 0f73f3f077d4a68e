package app.login.screens

import androidx.compose.runtime.Composable
import buttons.BackButton
import f4.k_2

/**
 * Back button whose back action is delegated to NavigateUpLambda.
 */
class ResetPasswordTopBarLambda(val navController: k_2) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BackButton(navController = navController, onBack = NavigateUpLambda(navController))
    }
}
