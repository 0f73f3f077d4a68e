package app.profile.edit

import destinations.ProfilePersonalityTraitsScreenDestination
import e0.NavigationHelper
import f4.NavController
import jp.nornevik.slo.common.models.User

class OpenProfileSettingsAction(
    private val navState: NavController,
    private val user: User
) : () -> Unit {

    /**
     * Uses the same route as the other open actions: the personality traits screen for this user.
     */
    override fun invoke() {
        val route = ProfilePersonalityTraitsScreenDestination.route(user)
        NavigationHelper.navigate(navState, route)
    }

}
