/*
 * Click action that opens the personality-traits destination for its stored user, reached through
 * the given navController.
 */
package app.profile.edit

import com.ramcosta.composedestinations.navigation.navigate
import destinations.route
import destinations.ProfilePersonalityTraitsScreenDestination
import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User

class OpenProfileSettingsAction(
    private val navState: NavController,
    private val user: User
) : () -> Unit {

    override fun invoke() {
        // Builds the route from the user passed in and navigates there each time the action is
        // invoked.
        val route = ProfilePersonalityTraitsScreenDestination.route(user)
        navState.navigate(route)
    }

}
