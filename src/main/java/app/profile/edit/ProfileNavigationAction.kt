package app.profile.edit

import destinations.ProfileInterestsScreenDestination
import f4.k_2
import jp.nornevik.slo.common.models.User
import ui.NavigationHelper

/**
 * Opens the interests screen with a route built from the captured user at the time of the call.
 */
class ProfileNavigationAction(
    val navController: k_2,
    val user: User
)
    : () -> Unit {
    override operator fun invoke() {
        NavigationHelper.navigate(navController,
            ProfileInterestsScreenDestination.buildRoute(user))
    }
}
