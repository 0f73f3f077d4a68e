package app.profile.privacy

import androidx.navigation.NavController
import destinations.PrivacyManageBlockedUsersScreenDestination
import e0.i4

/**
 * A click handler that passes the stored controller and the blocked-users destination to i4.t.
 */
class OpenBlockedUsersAction(private val navController: NavController) : (() -> Unit) {
    override fun invoke() {
        i4.t(
            navController,
            PrivacyManageBlockedUsersScreenDestination
        )
    }
}
