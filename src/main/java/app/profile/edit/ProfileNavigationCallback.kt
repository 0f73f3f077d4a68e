package app.profile.edit

import destinations.ProfileInterestsScreenDestination
import f4.k_2
import jp.nornevik.slo.common.models.User
import ui.NavigationHelper

/**
 * Same navigation as ProfileNavigationAction, typed as Function0 for callers expecting that
 * interface.
 */
class ProfileNavigationCallback(
    val navController: k_2,
    val user: User
) : Function0<Unit> {
    override operator fun invoke() {
        NavigationHelper.navigate(navController, ProfileInterestsScreenDestination.buildRoute(user))
    }
}
