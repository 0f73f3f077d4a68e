/*
 * Registers the zodiac profile dialog as a destination with one optional String, currentOption,
 * carried as a query parameter and styled by ProfileDialogFactory. argsFrom restores the string
 * from the back stack entry or from saved state. Content hands it to ProfileZodiacDialogScreen as
 * zodiacCurrent, and when the value is absent, null flows through to the screen.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.profile.dialogs.ProfileDialogFactory
import app.profile.dialogs.ProfileZodiacDialogScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object ProfileZodiacDialogScreenDestination : TypedDestination<ProfileZodiacDialogScreenDestination.NavArgs> {

    override val baseRoute: String
        get() = "profile_zodiac_dialog_screen"

    /**
     * The argument is nullable, so the route must match with or without the query part.
     */
    override val route: String = "profile_zodiac_dialog_screen?currentOption={currentOption}"

    // Optional, nullable string argument
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("currentOption") {
                type = DestinationsStringNavType
                nullable = true
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle = ProfileDialogFactory

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs =
        NavArgs(navBackStackEntry.arguments?.getString("currentOption"))

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs =
        NavArgs(savedStateHandle.get<String>("currentOption"))

    override fun invoke(navArgs: NavArgs): Direction =
        ProfileZodiacDialogRoute(navArgs.currentOption)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        ProfileZodiacDialogScreen(
            navController,
            zodiacCurrent = navArgs.currentOption
        )
    }

    /**
     * The field is nullable so that a dialog opened without a current option still gets valid
     * arguments.
     */
    data class NavArgs(
        val currentOption: String?,
    )
}
