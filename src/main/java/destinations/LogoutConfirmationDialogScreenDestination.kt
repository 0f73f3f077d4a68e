/*
 * Registers the logout confirmation dialog as a navigation destination that takes no arguments. It
 * supplies a fixed route, empty argument and deep-link lists, and a Content body that shows
 * LogoutConfirmationDialogScreen with the scope's navController.
 */
package destinations

import com.ramcosta.composedestinations.spec.Direction as DestinationFactory

import app.inject2.DialogScope
import app.logout.dialog.LogoutConfirmationDialogScreen
import app.logout.dialog.LogoutDialogFactory
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder

object LogoutConfirmationDialogScreenDestination : UnitRoute {
    override val route = "logout_confirmation_dialog_screen"

    override val style = LogoutDialogFactory

    /**
     * Both argsFrom overloads return Unit because the route has no placeholders, so there is
     * nothing to read from a back stack entry or from saved state.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): Unit {}

    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit {}

    /**
     * Returns the object itself as the direction, so navigating here needs no route building.
     */
    operator fun invoke(): DestinationFactory = this

    override val baseRoute = "logout_confirmation_dialog_screen"

    override val deepLinks = listOf<NavDeepLink>()

    override val arguments = listOf<NamedNavArgument>()

    @Composable
    override fun DialogScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit
    ) {
        LogoutConfirmationDialogScreen(navController = navController)
    }
}
