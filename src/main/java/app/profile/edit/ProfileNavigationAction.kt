/*
 * A no-argument callback that, on each call, navigates the held controller to the profile
 * interests screen, using a route built from the held user.
 */
package app.profile.edit

import com.ramcosta.composedestinations.navigation.navigate
import destinations.ProfileInterestsScreenDestination
import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User

class ProfileNavigationAction(
    val navController: NavController,
    val user: User
)
    : () -> Unit {
    override operator fun invoke() {
        navController.navigate(ProfileInterestsScreenDestination.buildRoute(user))
    }
}
