package app.profile.edit

import destinations.ProfilePersonalityTraitsScreenDestination
import e0.NavigationHelper
import f4.NavController
import jp.nornevik.slo.common.models.User

class OpenProfileEditAction(
    private val navState: NavController,
    private val user: User
) : () -> Unit {

    /**
     * Navigates to the personality traits screen, with the user passed in the route.
     */
    override fun invoke() {
        val route = ProfilePersonalityTraitsScreenDestination.route(user)
        NavigationHelper.navigate(navState, route)
    }

}
