/*
 * Describes the profile family dialog destination, whose route takes one optional integer query
 * argument, startIndex, and uses the profile dialog style. Callers build a Direction from NavArgs
 * through invoke. On arrival, the argument is read back from a SavedStateHandle or a back-stack
 * entry, and Content passes it to the dialog screen as the preselection.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType as IntArgType
import app.profile.dialogs.ProfileDialogFactory
import app.profile.ProfileFamilyDialogScreen
import androidx.navigation.navArgument
import navigation.DestinationScope
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object ProfileFamilyDialogScreenDestination : TypedRoute<ProfileFamilyDialogScreenDestination.NavArgs> {
    const val ROUTE: String = "profile_family_dialog_screen?startIndex={startIndex}"
    override val route: String = ROUTE
    override val style: DestinationStyle = ProfileDialogFactory
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("startIndex") {
                type = IntArgType
                // Nullable, so the route still resolves when the query parameter is left out,
                // giving a null startIndex.
                nullable = true
            }
        )
    override val deepLinks: List<NavDeepLink> = listOf()
    override val baseRoute: String = "profile_family_dialog_screen"

    data class NavArgs(
        val startIndex: Int?,
    )

    override fun invoke(navArgs: NavArgs): Direction = ProfileFamilyDialogRoute(navArgs.startIndex)

    /**
     * Any stored value that is not an Int, including a missing key, becomes null rather than
     * throwing.
     */
    override fun argsFrom(savedStateHandle: androidx.lifecycle.SavedStateHandle): NavArgs = NavArgs(
        startIndex = savedStateHandle.get<Any>("startIndex") as? Int,
    )
    /**
     * Same cast rule as above; an entry with no arguments bundle also yields null.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs = NavArgs(
        startIndex = navBackStackEntry.arguments?.get("startIndex") as? Int,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val startIndex = args.startIndex
        val navigator = navController

        ProfileFamilyDialogScreen(navigator, preselect = startIndex)
    }
}
