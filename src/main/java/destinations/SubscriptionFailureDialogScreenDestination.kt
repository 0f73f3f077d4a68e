/*
 * Describes the subscription failure dialog destination, which carries one required string path
 * argument. invoke wraps the message in a SubscriptionFailureDialogRoute. When the entry is shown,
 * argsFrom reads the message key back, and Content passes it, followed by the navController, to
 * SubscriptionFailureDialogScreen.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringArgType
import com.ramcosta.composedestinations.spec.Direction as DestinationFactory
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import androidx.navigation.navArgument
import app.dialogs.SubscriptionFailureDialogScreen
import app.ui.subscriptionfailure.SubscriptionFailureStyle
import androidx.navigation.NavDeepLink as DeepLink
import navigation.DestinationScope
import androidx.navigation.NamedNavArgument as NavArgument
import androidx.navigation.NavBackStackEntry

object SubscriptionFailureDialogScreenDestination: TypedRoute<SubscriptionFailureDialogScreenDestination.NavArgs> {

    data class NavArgs(
        val message : String
    )

    /**
     * The single placeholder is a path segment, so every built route must include a message.
     */
    override val route: String = "subscription_failure_dialog_screen/{message}"

    override val baseRoute: String
        get() = "subscription_failure_dialog_screen"

    override val style: DestinationStyle = SubscriptionFailureStyle

    override val deepLinks: List<DeepLink>
        get() = emptyList()

    override val arguments: List<NavArgument>
        get() = listOf(
            navArgument("message") { type = StringArgType }
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The message comes before navController here, which is the reverse of the order
        // ErrorDialogScreen takes.
        SubscriptionFailureDialogScreen(navArgs.message, navController)
    }

    override operator fun invoke(navArgs: NavArgs): DestinationFactory =
        SubscriptionFailureDialogRoute(navArgs.message)

    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(
        message = savedStateHandle.get<String>("message")
            ?: throw RuntimeException("'message' argument is mandatory, but was not present!")
    )

    /**
     * The arguments bundle may be null on the entry, and the safe call folds that case into the
     * same missing-key exception as an absent message.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry) = NavArgs(
        message = navBackStackEntry.arguments?.getString("message")
            ?: throw RuntimeException("'message' argument is mandatory, but was not present!")
    )
}
