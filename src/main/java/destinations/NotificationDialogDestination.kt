/*
 * Declares an argument-free navigation destination for the notification dialog screen. It has no
 * deep links or declared arguments, and its route doubles as its base route. Both argsFrom
 * overloads yield Unit, so invoke returns the object itself as the destination to navigate to.
 * Content passes only the scope's navController to the screen and never runs the dependencies
 * builder it receives.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import app.inject2.DestinationDependenciesContainerBuilder
import app.login.dialogs.NotificationDialogFactory
import app.login.dialogs.NotificationDialogScreen
import navigation.DestinationScope
import navigation.spec.DestinationWithArguments

object NotificationDialogDestination : UnitRoute {

    override val style = NotificationDialogFactory

    override val route = "notification_dialog_screen"
    override val baseRoute: String
        get() = route
    override val deepLinks = emptyList<NavDeepLink>()

    override val arguments = emptyList<NamedNavArgument>()

    override fun argsFrom(navBackStackEntry: NavBackStackEntry) = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    override operator fun invoke(navArgs: Unit): DestinationWithArguments {
        return this
    }

    @Composable
    override fun DestinationScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DestinationDependenciesContainerBuilder<Unit>.() -> Unit
    ) {
        NotificationDialogScreen(
            navController = navController
        )
    }
}
