/*
 * Declares the preferred-dating-time dialog as a destination carrying an optional start index. The
 * index goes into the route's query string through invoke, and the two argsFrom overloads read it
 * back from a SavedStateHandle or from a back-stack entry. Content hands it to
 * ProfilePreferredDatingTimeDialogScreen as the selection index. ProfileDialogFactory gives the
 * style, the same one the height dialog uses. No path treats a missing index as an error; it stays
 * null throughout.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType as IntArgType
import app.profile.dialogs.ProfileDialogFactory
import app.profile.dialogs.ProfilePreferredDatingTimeDialogScreen
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle

object ProfilePreferredDatingTimeDestination : Destination<ProfilePreferredDatingTimeDestination.ProfilePreferredDatingTimeNavArgs> {

    /**
     * A null startIndex means the caller gave no starting selection.
     */
    data class ProfilePreferredDatingTimeNavArgs(val startIndex: Int?) {
        override fun toString() = "NavArgs(startIndex=$startIndex)"
    }

    override val arguments
        get() = listOf(
            navArgument("startIndex") {
                type = IntArgType
                // Declared nullable, so navigating with no startIndex is allowed rather than
                // failing argument parsing.
                nullable = true
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * The optional query placeholder matches the nullable argument above; baseRoute drops the
     * query part.
     */
    override val route =
        "profile_preferred_dating_time_dialog_screen?startIndex={startIndex}"

    override val baseRoute = "profile_preferred_dating_time_dialog_screen"

    /**
     * Any stored value that is not an Int, including a missing key, becomes null through the safe
     * cast instead of an exception.
     */
    override fun argsFrom(
        savedStateHandle: SavedStateHandle
    ): ProfilePreferredDatingTimeNavArgs = ProfilePreferredDatingTimeNavArgs(
        startIndex = savedStateHandle.get<Any>("startIndex") as? Int
    )

    /**
     * A back-stack entry with no arguments bundle gives null through the safe call, the same
     * result as a missing key.
     */
    override fun argsFrom(
        navBackStackEntry: NavBackStackEntry
    ): ProfilePreferredDatingTimeNavArgs = ProfilePreferredDatingTimeNavArgs(
        startIndex = navBackStackEntry.arguments?.get("startIndex") as? Int
    )

    override operator fun invoke(
        navArgs: ProfilePreferredDatingTimeNavArgs
    ) = ProfilePreferredDatingTimeDialogRoute(
        navArgs.startIndex
    )

    @Composable
    override fun DestinationScope<ProfilePreferredDatingTimeNavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<ProfilePreferredDatingTimeNavArgs>.() -> Unit
    ) {
        // The scope's navArgs is read once into a shadowing local before it is passed on.
        val navArgs = navArgs
        ProfilePreferredDatingTimeDialogScreen(
            navController = navController,
            selectionIndex = navArgs.startIndex
        )
    }

    /**
     * Reusing ProfileDialogFactory keeps this dialog presented the same way as the height dialog.
     */
    override val style: DestinationStyle = ProfileDialogFactory
}
