/*
 * Describes the drinking dialog destination, whose route carries one optional integer query
 * argument, startIndex. The arguments list registers it as a nullable Int. Both argsFrom overloads
 * read it back into NavArgs, from saved state or from a back-stack entry, and Content passes it to
 * ProfileDrinkingDialogScreen as initialIndex. Invoking with NavArgs builds a
 * ProfileDrinkingDialogRoute from the same value.
 */
package destinations

import navigation.DestinationScope
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.profile.dialogs.ProfileDialogFactory
import app.profile.dialogs.ProfileDrinkingDialogScreen

public object ProfileDrinkingDialogDestination : TypedRoute<ProfileDrinkingDialogDestination.NavArgs> {
    override val route: String = "profile_drinking_dialog_screen?startIndex={startIndex}"

    override val baseRoute: String = "profile_drinking_dialog_screen"

    override val type: com.ramcosta.composedestinations.spec.DestinationStyle = ProfileDialogFactory

    override val deepLinks: List<NavDeepLink> = listOf()

    override val arguments: List<NamedNavArgument>
        get() = listOf(
                navArgument("startIndex", StartIndexArgumentConfig.instance)
                )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        // A missing key or a value that is not an Int becomes null through the safe cast rather
        // than throwing, which matches the nullable argument config.
        val startIndex = savedStateHandle["startIndex"] as? Int
        return NavArgs(startIndex)
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        val startIndex = navBackStackEntry.arguments?.get("startIndex") as? Int
        return NavArgs(startIndex)
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val scope = this
        ProfileDrinkingDialogScreen(scope.navController, initialIndex = scope.navArgs.startIndex)
    }

    override operator fun invoke(navArgs: NavArgs): com.ramcosta.composedestinations.spec.Direction {
        return ProfileDrinkingDialogRoute(navArgs.startIndex)
    }

    public data class NavArgs(
            val startIndex: Int?,
    )

    /**
     * Builder applied by navArgument. The arguments getter builds a new list on each access, but
     * every call reuses this single shared instance.
     */
    private class StartIndexArgumentConfig private constructor() : (NavArgumentBuilder) -> Unit {
        override fun invoke(builder: NavArgumentBuilder) {
            with(builder) {
                type = DestinationsIntNavType
                nullable = true
            }
        }

        companion object {
            @JvmField
            val instance: StartIndexArgumentConfig = StartIndexArgumentConfig()
        }
    }
}
