/*
 * Registers the profile religion dialog as a destination with one mandatory string argument,
 * selectedReligion. Navigation goes through invoke, which builds a ProfileReligionDialogRoute from
 * NavArgs. On arrival, argsFrom recovers the value from either a SavedStateHandle or a
 * NavBackStackEntry, and Content passes it with the navController to ProfileReligionDialogScreen.
 * The key "selectedReligion" must match across the route placeholder, the arguments list and both
 * argsFrom lookups.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringArgType
import app.profile.dialogs.ProfileDialogFactory
import app.profile.dialogs.ProfileReligionDialogScreen
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object ProfileReligionDialogScreenDestination :
    TypedDestination<ProfileReligionDialogScreenDestination.NavArgs> {
    @androidx.compose.runtime.Composable
    override fun DestinationScope<NavArgs>.Content() {
        val selectedReligion = navArgs.selectedReligion
        ProfileReligionDialogScreen(navController, selectedReligion = selectedReligion)
    }

    /**
     * Route construction is delegated to ProfileReligionDialogRoute, and only the selectedReligion
     * value is passed along.
     */
    override fun invoke(navArgs: NavArgs): Direction {
        return ProfileReligionDialogRoute(navArgs.selectedReligion)
    }

    /**
     * A missing key throws instead of falling back to a default. A route opened without the
     * argument therefore fails here, rather than showing the dialog with no selection.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            selectedReligion = savedStateHandle.get<String>("selectedReligion")
                ?: throw RuntimeException("'selectedReligion' argument is mandatory, but was not present!")
        )
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        return NavArgs(
            selectedReligion = navBackStackEntry.arguments?.getString("selectedReligion")
                ?: throw RuntimeException("'selectedReligion' argument is mandatory, but was not present!")
        )
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("selectedReligion") {
                type = StringArgType
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * A navigated route such as profile_religion_dialog_screen/Buddhism matches this pattern and
     * binds Buddhism to selectedReligion. baseRoute is the fixed prefix before the placeholder.
     */
    override val route: String = "profile_religion_dialog_screen/{selectedReligion}"
    override val baseRoute: String = "profile_religion_dialog_screen"
    override val style: DestinationStyle = ProfileDialogFactory

    data class NavArgs(val selectedReligion: String)
}
