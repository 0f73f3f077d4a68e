/*
 * A no-argument callback that opens the profile overview screen for the user held by the given
 * item, using the supplied navigation controller.
 */
package app.chat.screen

import com.ramcosta.composedestinations.navigation.navigate
import destinations.ProfileOverviewScreenDestination
import app.userstate.UserWithAvatar
import androidx.navigation.NavController

class OpenUserProfileAction(
    private val navController: NavController,
    private val item: UserWithAvatar
) : () -> Unit {

    override fun invoke() {
        navController.navigate(
            ProfileOverviewScreenDestination(item.user)
        )
    }
}
