/*
 * Registers the delete-account screen as a navigation destination that takes no arguments,
 * presented with ProxyDestinationRule as its style. Content passes the scope's navController to
 * DeleteAccountScreen, and invoke hands back the object itself as its own Direction. Both argsFrom
 * overloads yield Unit because nothing is read from the saved state or the back stack entry.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import deleteaccount.DeleteAccountScreen
import app.nav.destination.ProxyDestinationRule
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object DeleteAccountScreenDestination : DirectionDestination {
    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @androidx.compose.runtime.Composable
    override fun DestinationScope<Unit>.Content() {
        DeleteAccountScreen(navController)
    }

    override fun invoke(navArgs: Unit): Direction {
        return this
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    override fun argsFrom(navBackStackEntry: NavBackStackEntry) = Unit

    /**
     * The route has no placeholders, so it is identical to baseRoute and nothing is appended when
     * navigating.
     */
    override val route: String = "delete_account_screen"
    override val baseRoute: String = "delete_account_screen"
    override val style: DestinationStyle = ProxyDestinationRule
}
