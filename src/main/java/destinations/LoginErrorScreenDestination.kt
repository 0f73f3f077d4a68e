/*
 * Binds the argument-free route "login_error_screen" to the login error screen composable, with
 * ComposeDestinationRule as its style. Nothing is read from the saved state or the back stack
 * entry, so both argsFrom overloads are empty and the direction is built from Unit.
 */
package destinations

import com.ramcosta.composedestinations.spec.Direction as DestinationFactory

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import app.login.screens.LoginErrorScreen
import app.nav.destination.ComposeDestinationRule
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import app.inject2.DialogScope

/**
 * Destination of the login error screen, without arguments.
 */
object LoginErrorScreenDestination : UnitRoute {
    override val baseRoute: String = "login_error_screen"
    override val route: String = "login_error_screen"
    override val deepLinks: List<NavDeepLink> = listOf()
    /**
     * Apart from the route name, this style is the only value that differs from the login error
     * dialog destination.
     */
    override val style: DestinationStyle = ComposeDestinationRule
    override val arguments: List<NamedNavArgument> = listOf()

    override fun argsFrom(savedStateHandle: SavedStateHandle) {}

    override fun argsFrom(navBackStackEntry: NavBackStackEntry) {}

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val scope = this
        // The screen receives just the nav controller taken from the scope.
        LoginErrorScreen(scope.navController)
    }

    operator fun invoke(): DestinationFactory = invoke(Unit)
}
