/*
 * Describes a navigation destination for the notification settings screen that takes no arguments.
 * Its route and base route are the same fixed string, and it declares no deep links or arguments.
 * It shows NotificationSettingsScreen with the scope's navController, and invoking it returns the
 * object itself as the Direction, since no values need encoding into the route.
 */
package destinations

import navigation.DestinationScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import app.nav.destination.ProxyDestinationRule
import notifications.NotificationSettingsScreen

public object NotificationSettingsDestination : UnitRoute {
    override val route: String = "notification_settings_screen"

    override val baseRoute: String = "notification_settings_screen"

    override val style: com.ramcosta.composedestinations.spec.DestinationStyle = ProxyDestinationRule

    override val deepLinks: List<NavDeepLink> = listOf()

    override val arguments: List<NamedNavArgument> = listOf()

    /**
     * Both argsFrom overloads read nothing, because the route has no arguments to restore.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) {
        Unit
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry) {
        Unit
    }

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val scope = this
        NotificationSettingsScreen(scope.navController)
    }

    override operator fun invoke(navArgs: Unit): com.ramcosta.composedestinations.spec.Direction {
        return NotificationSettingsDestination
    }
}
