/*
 * Describes the dialog destination for the number-of-sexual-relationships profile field, routed
 * with an optional integer startIndex query argument. The argument is declared as a nullable Int,
 * read back into NavArgs by either argsFrom overload, and handed to
 * ProfileNumOfSexualRelationshipDialogScreen as its selection. Invoking with NavArgs yields a
 * ProfileNumOfSexualRelationshipDialogRoute that carries the same startIndex.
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
import app.profile.dialogs.ProfileNumOfSexualRelationshipDialogScreen

public object ProfileNumOfSexualRelationshipDialogDestination : TypedRoute<ProfileNumOfSexualRelationshipDialogDestination.NavArgs> {
    /**
     * The {startIndex} placeholder follows '?', so the route still matches when the value is left
     * out, and navigating to the base route alone gives a startIndex of null.
     */
    override val route: String =
            "profile_num_of_sexual_relationship_dialog_screen?startIndex={startIndex}"

    override val baseRoute: String = "profile_num_of_sexual_relationship_dialog_screen"

    override val style: com.ramcosta.composedestinations.spec.DestinationStyle = ProfileDialogFactory

    override val deepLinks: List<NavDeepLink> = listOf()

    override val arguments: List<NamedNavArgument>
        get() = listOf(
                navArgument("startIndex", StartIndexArgumentConfig.instance)
                )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val startIndex = savedStateHandle["startIndex"] as? Int
        return NavArgs(startIndex)
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        // The arguments bundle may itself be null. The safe call and the safe cast both turn that
        // case, or a non-Int value, into a null startIndex.
        val startIndex = navBackStackEntry.arguments?.get("startIndex") as? Int
        return NavArgs(startIndex)
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val scope = this
        ProfileNumOfSexualRelationshipDialogScreen(scope.navController,
                                                   selection = scope.navArgs.startIndex)
    }

    override operator fun invoke(navArgs: NavArgs): com.ramcosta.composedestinations.spec.Direction {
        return ProfileNumOfSexualRelationshipDialogRoute(navArgs.startIndex)
    }

    public data class NavArgs(
            val startIndex: Int?,
    )

    private class StartIndexArgumentConfig private constructor() : (NavArgumentBuilder) -> Unit {
        override fun invoke(builder: NavArgumentBuilder) {
            // Marking the argument nullable lets a route with no startIndex value resolve to null
            // in NavArgs.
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
