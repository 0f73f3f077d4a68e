/*
 * Describes the error dialog destination. It declares a route with two required string path
 * arguments, builds concrete routes from them, and reads them back to render ErrorDialogScreen. A
 * caller uses invoke or buildRoute with a title and message, which yields an ErrorDialogRoute
 * whose path holds both serialized values. When that entry is shown, argsFrom or navArgs recover
 * the same two strings under the keys named by the route template and the arguments list.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringArgType
import com.ramcosta.composedestinations.spec.Direction as DestinationFactory
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import app.ui.errordialog.ErrorDialogScreen
import app.ui.errordialog.ErrorDialogStyle
import androidx.navigation.navArgument
import androidx.navigation.NavDeepLink as DeepLink
import navigation.DestinationScope
import androidx.navigation.NamedNavArgument as NavArgument
import androidx.navigation.NavBackStackEntry

object ErrorDialogScreenDestination: TypedRoute<ErrorDialogScreenDestination.NavArgs> {

    data class NavArgs(
        val title : String,
        val message : String
    )

    /**
     * The placeholder names must match the keys used in arguments and both argsFrom overloads.
     * Both are path segments, so neither can be left out of a built route.
     */
    override val route: String = "error_dialog_screen/{title}/{message}"

    override val baseRoute: String
        get() = "error_dialog_screen"

    override val style: DestinationStyle = ErrorDialogStyle

    override val deepLinks: List<DeepLink>
        get() = emptyList()

    override val arguments: List<NavArgument>
        get() = listOf(
            navArgument("title") { type = StringArgType },
            navArgument("message") { type = StringArgType }
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Destructuring follows the NavArgs declaration order, so swapping its two fields would
        // swap the title and message shown on screen.
        val (title, message) = navArgs
        ErrorDialogScreen(navController, title, message)
    }

    override operator fun invoke(navArgs: NavArgs): DestinationFactory =
        buildRoute(title = navArgs.title, message = navArgs.message)

    /**
     * A missing key throws instead of yielding null, because NavArgs holds non-null strings.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(
        title = savedStateHandle.get<String>("title")
            ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
        message = savedStateHandle.get<String>("message")
            ?: throw RuntimeException("'message' argument is mandatory, but was not present!")
    )

    override fun argsFrom(navBackStackEntry: NavBackStackEntry) = NavArgs(
        title = navBackStackEntry.arguments?.getString("title")
            ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
        message = navBackStackEntry.arguments?.getString("message")
            ?: throw RuntimeException("'message' argument is mandatory, but was not present!")
    )

    fun buildRoute(title: String, message: String): DestinationFactory =
        ErrorDialogRoute(title, message)

    class ErrorDialogRoute (
        title: String,
        message: String): DestinationFactory {
        // Each value goes through StringArgType.serializeValue rather than being inserted raw,
        // which matches the type declared for it in arguments.
        override val route: String =
            "error_dialog_screen/${StringArgType.serializeValue("title", title)}/${StringArgType.serializeValue("message", message)}"
    }
}
