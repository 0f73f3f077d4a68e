package app.login.screens

import androidx.compose.runtime.Composable
import buttons.BackButton
import f4.k_2

/**
 * Composable back button whose back action calls n() on navController.
 */
class CreateAccountContentLambda(private val navController: k_2) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BackButton(navController = navController, onBack = { navController.n() })
    }
}
