/*
 * Composable top-bar navigation icon: a BackButton whose onBack is a NavigateUpLambda that pops
 * the given controller's back stack.
 */
package app.login.screens

import androidx.compose.runtime.Composable
import buttons.BackButton
import androidx.navigation.NavController

class ResetPasswordTopBarLambda(val navController: NavController) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BackButton(navController = navController, onBack = NavigateUpLambda(navController))
    }
}
