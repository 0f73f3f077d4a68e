/*
 * Declares the height picker dialog as a destination with one optional integer argument, the start
 * index. invoke writes the index into the route, and either argsFrom overload reads it back.
 * Content then passes it to ProfileHeightDialogScreen as the selected height, and
 * ProfileDialogFactory supplies the presentation. A missing index is never rejected here; it
 * travels as null through every step.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType as IntArgType
import app.profile.ProfileHeightDialogScreen
import app.profile.dialogs.ProfileDialogFactory
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle

object ProfileHeightDialogDestination : Destination<ProfileHeightDialogDestination.ProfileHeightNavArgs> {

    data class ProfileHeightNavArgs(val startIndex: Int?) {
        override fun toString() = "NavArgs(startIndex=$startIndex)"
    }

    override val arguments
        get() = listOf(
            navArgument("startIndex") {
                type = IntArgType
                // This makes the argument nullable, which together with the query-style
                // placeholder in route lets the dialog open with no index.
                nullable = true
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * startIndex is a query parameter rather than a path segment, so callers may leave it out.
     */
    override val route =
        "profile_height_dialog_screen?startIndex={startIndex}"

    override val baseRoute = "profile_height_dialog_screen"

    override fun argsFrom(
        savedStateHandle: SavedStateHandle
    ): ProfileHeightNavArgs = ProfileHeightNavArgs(
        startIndex = savedStateHandle.get<Any>("startIndex") as? Int
    )

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): ProfileHeightNavArgs =
        ProfileHeightNavArgs(
            startIndex = navBackStackEntry.arguments?.get("startIndex") as? Int
        )

    override operator fun invoke(navArgs: ProfileHeightNavArgs) = ProfileHeightDialogRoute(
        navArgs.startIndex
    )

    @Composable
    override fun DestinationScope<ProfileHeightNavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<ProfileHeightNavArgs>.() -> Unit
    ) {
        // Reads the scope's navArgs once into a local that shadows it for the call below.
        val navArgs = navArgs
        ProfileHeightDialogScreen(
            navController = navController,
            selectedHeight = navArgs.startIndex
        )
    }

    override val screenFactory: DestinationStyle = ProfileDialogFactory
}
