/*
 * Binds the reset password screen to a fixed route with no arguments. Its route and baseRoute are
 * the same string, argsFrom reads nothing, and Content only passes the navController to
 * ResetPasswordScreen, with ComposeDestinationRule as its style.
 */
package destinations

import androidx.compose.ui.Modifier

import app.nav.destination.ComposeDestinationRule
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import app.inject2.DialogScope
import app.login.screens.ResetPasswordScreen
import navigation.DestinationScope

/**
 * generated route for [ResetPasswordScreen] screen
 */
object ResetPasswordScreenDestination : UnitRoute {

    override val route: String = "reset_password_screen"

    override val baseRoute: String
        get() = "reset_password_screen"

    override fun argsFrom(savedStateHandle: SavedStateHandle) {
    }

    /**
     * The list is empty, so nothing is parsed from the route and argsFrom has nothing to check.
     */
    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val style = ComposeDestinationRule

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ResetPasswordScreen(
            navController = navController,
        )
    }
}
