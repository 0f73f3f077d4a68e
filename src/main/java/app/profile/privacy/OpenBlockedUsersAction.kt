/*
 * Wraps navigation to the blocked-users screen as a no-argument function, so it can be passed
 * straight to a click handler.
 */
package app.profile.privacy

import com.ramcosta.composedestinations.navigation.navigate
import androidx.navigation.NavController
import destinations.PrivacyManageBlockedUsersScreenDestination

class OpenBlockedUsersAction(private val navController: NavController) : (() -> Unit) {
    override fun invoke() {
        navController.navigate(PrivacyManageBlockedUsersScreenDestination
        )
    }
}
