/*
 * Callback that pops the NavController back stack and ignores the returned success flag.
 */
package app.login.screens

import androidx.navigation.NavController

class NavigateUpLambda(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
