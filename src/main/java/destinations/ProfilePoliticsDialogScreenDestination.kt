/*
 * Registers the politics profile dialog as a navigation destination with one optional integer
 * argument, startIndex. The route template and the argument list declare it to the navigation
 * graph. invoke turns NavArgs into a Direction for navigating, and argsFrom reads the value back
 * from a back stack entry or from saved state. Content then passes that value to
 * ProfilePoliticsDialogScreen as the selected index. The string "startIndex" must match in the
 * route, the argument list and both argsFrom methods.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType as IntArgType
import app.profile.ProfilePoliticsDialogScreen
import app.profile.dialogs.ProfileDialogFactory
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object ProfilePoliticsDialogScreenDestination :
    Destination<ProfilePoliticsDialogScreenDestination.NavArgs> {
    /** The object itself, as the Java route classes read it. */
    @JvmField val instance = this


    /**
     * The placeholder sits in the query part, so the argument can be left out, and the text before
     * the question mark equals baseRoute.
     */
    override val route: String = "profile_politics_dialog_screen?startIndex={startIndex}"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle = ProfileDialogFactory

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument(
                name = "startIndex",
                builder = ProfilePoliticsDialogStartIndexArgument.instance,
            ),
        )

    override fun invoke(
        navArgs: NavArgs,
    ): Direction = ProfilePoliticsDialogRoute(
        navArgs.startIndex,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        ProfilePoliticsDialogScreen(
            navController,
            selectedIndex = navArgs.startIndex,
        )
    }

    /**
     * A missing key and a value that is not an Int both give null through the safe cast, so a
     * dialog opened without startIndex gets NavArgs(null) rather than an exception.
     */
    override fun argsFrom(
        navBackStackEntry: NavBackStackEntry,
    ): NavArgs = NavArgs(
        startIndex = navBackStackEntry.arguments?.get("startIndex") as? Int,
    )

    override fun argsFrom(
        savedStateHandle: SavedStateHandle,
    ): NavArgs = NavArgs(
        startIndex = savedStateHandle.get<Any>("startIndex") as? Int,
    )

    /**
     * One shared builder instance types startIndex as an Int and allows null; it sets no default
     * value, unlike the builders for the voice screen.
     */
    class ProfilePoliticsDialogStartIndexArgument :
            ((NavArgumentBuilder) -> Unit) {

        override fun invoke(
            navArgumentBuilder: NavArgumentBuilder,
        ) {
            navArgumentBuilder.apply {
                type = IntArgType
                nullable = true
            }
        }

        companion object {
            val instance: ProfilePoliticsDialogStartIndexArgument =
                ProfilePoliticsDialogStartIndexArgument()
        }

    }

    data class NavArgs(
        val startIndex: Int?,
    )

    override val baseRoute: String
        get() = "profile_politics_dialog_screen"
}
