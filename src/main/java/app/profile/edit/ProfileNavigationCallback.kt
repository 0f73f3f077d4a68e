/*
 * Holds a controller and a user, and on each call navigates to the interests screen route built
 * from that user, as ProfileNavigationAction does.
 */
package app.profile.edit

import com.ramcosta.composedestinations.navigation.navigate
import destinations.ProfileInterestsScreenDestination
import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User

class ProfileNavigationCallback(
    val navController: NavController,
    val user: User
) : Function0<Unit> {
    override operator fun invoke() {
        navController.navigate(ProfileInterestsScreenDestination.buildRoute(user))
    }
}
