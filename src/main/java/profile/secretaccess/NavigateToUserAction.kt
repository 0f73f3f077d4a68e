/*
 * Opens the profile overview screen for the user held in the given UserWithAvatar each time it is
 * invoked.
 */
package profile.secretaccess

import androidx.navigation.NavController
import app.userstate.UserWithAvatar
import destinations.ProfileOverviewScreenDestination
import navigation.navigateTo

class NavigateToUserAction(
    val navController: NavController,
    val userProvider: UserWithAvatar
) : () -> Unit {

    override fun invoke() {
        navController.navigateTo(ProfileOverviewScreenDestination(userProvider.user))
    }
}
