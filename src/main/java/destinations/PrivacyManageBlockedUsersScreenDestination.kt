/*
 * Registers the blocked-users privacy screen as a navigation destination that takes no arguments
 * and draws the screen with the scope's nav controller.
 */
package destinations

import androidx.compose.runtime.Composable
import app.inject2.DialogScope
import app.nav.destination.ProxyDestinationRule
import app.profile.privacy.PrivacyManageBlockedUsersScreen
import navigation.DestinationScope

object PrivacyManageBlockedUsersScreenDestination : UnitRoute {
    override val baseRoute = "privacy_manage_blocked_users_screen"
    /**
     * The route is the bare base route because there is no argument to put in a placeholder.
     */
    override val route = baseRoute
    override val style = ProxyDestinationRule

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PrivacyManageBlockedUsersScreen(
            navController = navController
        )
    }
}
