/*
 * Click action that navigates to the personality-traits destination, built from the user and
 * navController it holds.
 */
package app.profile.edit

import com.ramcosta.composedestinations.navigation.navigate
import destinations.route
import destinations.ProfilePersonalityTraitsScreenDestination
import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User

class OpenProfileEditAction(
    private val navState: NavController,
    private val user: User
) : () -> Unit {

    override fun invoke() {
        // The route comes from the stored user, and navigation pushes it onto this navController's
        // back stack.
        val route = ProfilePersonalityTraitsScreenDestination.route(user)
        navState.navigate(route)
    }

}
