/*
 * Describes the profile education dialog destination, which takes one optional Int, startIndex, as
 * a query argument. Navigating goes through invoke, which builds a Direction through
 * ProfileEducationRoute. On arrival, argsFrom reads startIndex back from either a SavedStateHandle
 * or a back stack entry, and Content passes it to the dialog as its initial selection.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import jp.nornevik.slo.modules.profile.edit.screens.ProfileEducationDialogScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import dialogs.DialogStyle

object ProfileEducationDialogScreenDestination:
    TypedRoute<ProfileEducationDialogScreenDestination.NavArgs> {

    data class NavArgs(
        val startIndex: Int?
    )

    override fun invoke(navArgs: NavArgs): Direction = ProfileEducationRoute(navArgs.startIndex)

    /**
     * A missing key and a value that is not an Int both give a null startIndex rather than an
     * error.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs =
        NavArgs(savedStateHandle.get<Any>("startIndex") as? Int)

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs =
        NavArgs(navBackStackEntry.arguments?.get("startIndex") as? Int)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val navController = this.navController
        val startIndex = this.navArgs.startIndex

        ProfileEducationDialogScreen(
            navController = navController,
            initialSelection = startIndex
        )
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("startIndex") {
                type = DestinationsIntNavType
                // Nullable, so the query parameter may be left out; this matches the nullable Int
                // in NavArgs.
                nullable = true
            }
        )

    override val style: DestinationStyle = DialogStyle

    override val baseRoute = "profile_education_dialog_screen"

    override val route = "profile_education_dialog_screen?startIndex={startIndex}"
}
