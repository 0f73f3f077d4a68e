/*
 * Composable lambda object that draws a BackButton. Its onBack handler pops the top entry off the
 * given NavController's back stack.
 */
package app.login.screens

import androidx.compose.runtime.Composable
import buttons.BackButton
import androidx.navigation.NavController

class CreateAccountContentLambda(private val navController: NavController) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BackButton(navController = navController, onBack = { navController.popBackStack() })
    }
}
