/*
 * Callback object usable wherever a () -> Unit is expected; invoking it opens the profile overview
 * screen for the user.
 */
package app.profile.overview

import com.ramcosta.composedestinations.navigation.navigate
import androidx.compose.runtime.State
import destinations.ProfileOverviewScreenDestination
import jp.nornevik.slo.common.models.User
import androidx.navigation.NavController

class OpenUserProfileAction(
    private val navController: NavController,
    private val userState: State<User>
) : () -> Unit {
    override fun invoke() {
        // Read at call time, so the latest user is passed.
        val currentUser = userState.value
        navController.navigate(ProfileOverviewScreenDestination(currentUser))
    }
}
