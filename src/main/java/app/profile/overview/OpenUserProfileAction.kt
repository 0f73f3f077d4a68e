package app.profile.overview

import androidx.compose.runtime.State
import app.ui.helpers.NavigationHelper
import destinations.ProfileRoute
import jp.nornevik.slo.common.models.User
import androidx.navigation.NavController

/**
 * The user is read from the state when the action is invoked, so navigation always uses the latest
 * value.
 */
class OpenUserProfileAction(
    private val navController: NavController,
    private val userState: State<User>
) : () -> Unit {
    override fun invoke() {
        val currentUser = userState.value
        NavigationHelper.navigate(navController, ProfileRoute(currentUser))
    }
}
