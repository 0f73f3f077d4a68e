/*
 * Wraps navigateUp on the given NavController as a reusable click callback.
 */
package app.profile.overview

import androidx.navigation.NavController

class NavigateUpAction(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        navController.navigateUp()
    }

}
