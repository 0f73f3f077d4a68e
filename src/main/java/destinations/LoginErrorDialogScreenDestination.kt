/*
 * Binds the fixed route "login_error_dialog_screen" to the login error dialog composable, shown
 * with the LoginErrorDialogContent style. The route carries no arguments, so both argsFrom
 * overloads return Unit and the no-argument invoke builds its direction from Unit.
 */
package destinations

import com.ramcosta.composedestinations.spec.Direction as DestinationFactory

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import app.login.dialogs.LoginErrorDialogContent
import app.login.dialogs.LoginErrorDialogScreen
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import app.inject2.DialogScope

/**
 * Destination of the login error dialog, without arguments.
 */
object LoginErrorDialogScreenDestination : UnitRoute {
    override val baseRoute: String = "login_error_dialog_screen"
    /**
     * Identical to baseRoute because there are no placeholders; adding an argument would need a
     * placeholder here and a matching entry in arguments.
     */
    override val route: String = "login_error_dialog_screen"
    override val deepLinks: List<NavDeepLink> = listOf()
    override val style: DestinationStyle = LoginErrorDialogContent
    override val arguments: List<NamedNavArgument> = listOf()

    override fun argsFrom(savedStateHandle: SavedStateHandle) {}

    override fun argsFrom(navBackStackEntry: NavBackStackEntry) {}

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val scope = this
        // Only the nav controller is handed to the dialog; it gets no other input from the route.
        LoginErrorDialogScreen(scope.navController)
    }

    operator fun invoke(): DestinationFactory = invoke(Unit)
}
