package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.nav.argtypes.StringArgType
import app.nav.core.DestinationFactory
import app.nav.core.DestinationStyle
import app.nav.dependency.DependenciesContainerBuilder
import androidx.navigation.navArgument
import app.dialogs.SubscriptionFailureDialogScreen
import app.ui.subscriptionfailure.SubscriptionFailureStyle
import navigation.DeepLink
import navigation.DestinationScope
import navigation.NavArgument
import navigation.NavBackStackEntry

object SubscriptionFailureDialogScreenDestination: TypedRoute<SubscriptionFailureDialogScreenDestination.NavArgs> {

    data class NavArgs(
        val message : String
    )

    /**
     * message is a single required path segment, so every route built for this destination must
     * carry it.
     */
    override val route: String = "subscription_failure_dialog_screen/{message}"

    override val baseRoute: String
        get() = "subscription_failure_dialog_screen"

    override val style: DestinationStyle = SubscriptionFailureStyle

    override val deepLinks: List<DeepLink>
        get() = emptyList()

    /**
     * The name must match the route placeholder and the keys read in both argsFrom overloads.
     */
    override val arguments: List<NavArgument>
        get() = listOf(
            navArgument("message") { type = StringArgType }
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        // This screen takes message before the navigator, which is the reverse of the other
        // dialogs.
        SubscriptionFailureDialogScreen(navArgs.message, destinationsNavigator)
    }

    override operator fun invoke(navArgs: NavArgs): DestinationFactory =
        SubscriptionFailureDialogRoute(message = navArgs.message)

    /**
     * A missing message throws a RuntimeException instead of showing an empty failure dialog.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(
        message = savedStateHandle.get<String>("message")
            ?: throw RuntimeException("'message' argument is mandatory, but was not present!")
    )

    override fun argsFrom(navBackStackEntry: NavBackStackEntry) = NavArgs(
        message = navBackStackEntry.arguments?.getString("message")
            ?: throw RuntimeException("'message' argument is mandatory, but was not present!")
    )
}
