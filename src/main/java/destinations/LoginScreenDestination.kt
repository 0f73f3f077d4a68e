/*
 * Registers the login screen as a navigation destination that takes no arguments. Its route and
 * base route are the same fixed string, both argsFrom overloads return Unit, and navigating to it
 * uses the object itself as the Direction. Content shows LoginScreen with the scope's nav
 * controller.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import app.login.screens.LoginScreen
import app.nav.destination.ComposeDestinationRule
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object LoginScreenDestination : UnitRoute {

    /**
     * With no arguments, the pattern has no placeholders, so route and baseRoute both return this
     * one string.
     */
    private const val ROUTE = "login_screen"

    override val route: String
        get() = ROUTE

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val style: DestinationStyle = ComposeDestinationRule

    override val arguments: List<NamedNavArgument> = emptyList()

    override val baseRoute: String
        get() = ROUTE

    // Extraction method for SavedStateHandle
    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit {
        // Nothing is read from the handle, so this returns Unit even when the handle is empty.
        return Unit
    }

    // Extraction method for NavBackStackEntry
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): Unit {
        return Unit
    }

    // The destination itself is its direction
    override operator fun invoke(navArgs: Unit): Direction {
        return this
    }

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // LoginScreen receives only the nav controller from the scope.
        LoginScreen(navController)
    }
}
