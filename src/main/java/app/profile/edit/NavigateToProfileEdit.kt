/*
 * A no-argument function object that can be passed wherever a () -> Unit click handler is
 * expected; each invoke navigates to the about-me route built from the captured user.
 */
package app.profile.edit

import androidx.navigation.NavController
import destinations.ProfileAboutMeScreenDestination
import jp.nornevik.slo.common.models.User

class NavigateToProfileEdit(
    private val navController: NavController,
    private val user: User
) : () -> Unit {
    override fun invoke() {
        navController.navigate(ProfileAboutMeScreenDestination(user).route)
    }
}
