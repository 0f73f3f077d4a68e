package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import app.login.screens.LoginErrorScreen
import app.nav.destination.ComposeDestinationRule
import navigation.DestinationScope
import navigation.DestinationStyle
import app.inject2.DialogScope

/**
 * Destination of the login error screen, without arguments.
 */
object LoginErrorScreenDestination : UnitRoute {
    override val route: String = "login_error_screen"
    /**
     * No arguments, so the pattern is identical to the route.
     */
    override val routePattern: String = "login_error_screen"
    override val deepLinks: List<NavDeepLink> = listOf()
    override val destinationType: DestinationStyle = ComposeDestinationRule
    override val arguments: List<NamedNavArgument> = listOf()

    /**
     * Both overloads return Unit; no arguments are read for this destination.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) {}

    override fun argsFrom(navBackStackEntry: NavBackStackEntry) {}

    @Composable
    override fun renderContent(
        scope: DestinationScope<Unit>,
        dependenciesContainerBuilder: @Composable (DialogScope<Unit>.() -> Unit)
    ) {
        LoginErrorScreen(scope.navController)
    }

    /**
     * Shorthand so callers need not pass Unit to the generic invoke.
     */
    operator fun invoke(): DestinationFactory = invoke(Unit)
}
