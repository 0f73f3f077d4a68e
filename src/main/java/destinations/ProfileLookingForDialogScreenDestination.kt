/*
 * Defines a dialog-styled destination that carries one optional integer, startIndex, as a query
 * parameter. The route pattern, the nullable Int argument definition and both argsFrom readers use
 * the same key, so changing one means changing all of them. invoke turns NavArgs into a
 * ProfileLookingForDialogRoute. Content passes the restored index to ProfileLookingForDialogScreen
 * as selectedIndex.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.profile.dialogs.ProfileDialogFactory
import app.profile.ProfileLookingForDialogScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object ProfileLookingForDialogScreenDestination : TypedRoute<ProfileLookingForDialogScreenDestination.NavArgs> {

    private const val ROUTE = "profile_looking_for_dialog_screen"
    private const val START_INDEX = "startIndex"
    /**
     * startIndex is a query parameter rather than a path segment, so the URL can leave it out, and
     * it then reads back as null.
     */
    private const val H_ROUTE_PATTERN = "$ROUTE?$START_INDEX={$START_INDEX}"

    data class NavArgs(
        val startIndex: Int?
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            startIndex = savedStateHandle.get<Any>(START_INDEX) as? Int
        )
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        return NavArgs(
            startIndex = navBackStackEntry.arguments?.get(START_INDEX) as? Int
        )
    }

    override val route: String
        get() = H_ROUTE_PATTERN

    override val baseRoute: String
        get() = ROUTE

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument(START_INDEX) {
                type = DestinationsIntNavType
                // This matches NavArgs.startIndex being Int?, so an absent index is accepted
                // instead of rejected.
                nullable = true
            }
        )

    override val style: DestinationStyle
        get() = ProfileDialogFactory

    override fun invoke(navArgs: NavArgs): Direction {
        return ProfileLookingForDialogRoute(navArgs.startIndex)
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs

        ProfileLookingForDialogScreen(
            navController,
            selectedIndex = args.startIndex
        )
    }
}
