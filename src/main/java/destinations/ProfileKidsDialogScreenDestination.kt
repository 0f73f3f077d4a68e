/*
 * Registers the kids profile dialog as a destination with one optional Int, startIndex, passed as
 * a query parameter, and ProfileDialogFactory supplies its style. argsFrom reads the value back
 * from the back stack entry or from saved state. Content then passes it to ProfileKidsDialogScreen
 * as initialIndex, which is null when the value is absent.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.profile.dialogs.ProfileDialogFactory
import app.profile.dialogs.ProfileKidsDialogScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object ProfileKidsDialogScreenDestination : TypedDestination<ProfileKidsDialogScreenDestination.NavArgs> {

    override val baseRoute: String
        get() = "profile_kids_dialog_screen"

    /**
     * The query form lets the route match whether or not startIndex is present.
     */
    override val route: String = "profile_kids_dialog_screen?startIndex={startIndex}"

    // Optional, nullable int argument
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("startIndex") {
                type = DestinationsIntNavType
                nullable = true
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle = ProfileDialogFactory

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs =
        NavArgs(navBackStackEntry.arguments?.get("startIndex") as? Int)

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs =
        NavArgs(savedStateHandle.get<Any>("startIndex") as? Int)

    override fun invoke(navArgs: NavArgs): Direction =
        ProfileKidsDialogRoute(navArgs.startIndex)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        ProfileKidsDialogScreen(
            navController,
            initialIndex = navArgs.startIndex
        )
    }

    data class NavArgs(
        val startIndex: Int?,
    )
}
