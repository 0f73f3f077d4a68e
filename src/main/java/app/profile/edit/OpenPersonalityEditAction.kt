/*
 * Click action that navigates to the personality-traits screen for the user it was built with.
 */
package app.profile.edit

import com.ramcosta.composedestinations.navigation.navigate
import destinations.route
import destinations.ProfilePersonalityTraitsScreenDestination
import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User

class OpenPersonalityEditAction(
    private val navState: NavController,
    private val user: User
) : () -> Unit {

    override fun invoke() {
        // The route is derived from the user given at construction, so each instance always opens
        // the screen for that one user.
        val route = ProfilePersonalityTraitsScreenDestination.route(user)
        navState.navigate(route)
    }

}
