/*
 * Registers the create-account screen as a navigation destination that takes no arguments. Its
 * route string identifies it, Content renders CreateAccountScreen with the scope's navController,
 * and the object itself serves as the Direction to navigate to. With nothing to read, both
 * argsFrom overloads return Unit and route equals baseRoute.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import app.login.screens.CreateAccountScreen
import app.nav.destination.ComposeDestinationRule
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object CreateAccountScreenDestination : DirectionDestination {
    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @androidx.compose.runtime.Composable
    override fun DestinationScope<Unit>.Content() {
        CreateAccountScreen(navController)
    }

    /**
     * Returns the object itself, so navigating here needs no route building; the Unit argument is
     * ignored.
     */
    override fun invoke(navArgs: Unit): Direction {
        return this
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    override fun argsFrom(navBackStackEntry: NavBackStackEntry) = Unit

    override val route: String = "create_account_screen"
    override val baseRoute: String = "create_account_screen"
    override val style: DestinationStyle = ComposeDestinationRule
}
