package app.chat.screen

import app.navigation.navigate
import destinations.ProfileOverviewScreenDestination
import app.userstate.UserWithAvatar
import f4.k_2

/**
 * A click handler that opens the profile screen for item's user.
 */
class OpenUserProfileAction(
    private val navController: k_2,
    private val item: UserWithAvatar
) : () -> Unit {

    override fun invoke() {
        navController.navigate(
            ProfileOverviewScreenDestination(item.user)
        )
    }
}
