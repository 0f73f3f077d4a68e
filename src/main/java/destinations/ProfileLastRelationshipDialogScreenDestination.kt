/*
 * Registers the last relationship profile dialog under a route with an optional integer query
 * parameter, startIndex. Both argsFrom overloads read that key into NavArgs, leaving null when it
 * is absent or not an Int. Content hands the value to the dialog as lastSelected. invoke turns
 * NavArgs into a ProfileLastRelationshipDialogRoute, and the Int? overload builds the NavArgs for
 * it.
 */
package destinations

import com.ramcosta.composedestinations.spec.Direction as DestinationFactory

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import app.profile.dialogs.ProfileDialogFactory
import app.profile.dialogs.ProfileLastRelationshipDialogScreen
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType as IntArgType
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import app.inject2.DialogScope

/**
 * Destination of the last relationship profile dialog, with an optional start index.
 */
object ProfileLastRelationshipDialogScreenDestination : TypedRoute<ProfileLastRelationshipDialogScreenDestination.NavArgs> {
    /** The object itself, as the Java route classes read it. */
    @JvmField val instance = this

    override val baseRoute: String = "profile_last_relationship_dialog_screen"
    /**
     * With the query form, "profile_last_relationship_dialog_screen?startIndex=0" and the bare
     * base route both match.
     */
    override val route: String = "$baseRoute?startIndex={startIndex}"
    override val deepLinks: List<NavDeepLink> = listOf()
    override val style: DestinationStyle = ProfileDialogFactory
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("startIndex") {
            type = IntArgType
            // Nullable, so leaving the index out yields null and not a failed match.
            nullable = true
        },
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            startIndex = savedStateHandle.get<Any>("startIndex") as? Int,
        )
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        return NavArgs(
            startIndex = navBackStackEntry.arguments?.get("startIndex") as? Int,
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val scope = this
        ProfileLastRelationshipDialogScreen(
            scope.navController,
            lastSelected = scope.navArgs.startIndex,
        )
    }

    /**
     * The direction is produced by ProfileLastRelationshipDialogRoute, not assembled from route
     * here.
     */
    override fun invoke(navArgs: NavArgs): DestinationFactory = ProfileLastRelationshipDialogRoute(navArgs.startIndex)

    operator fun invoke(
        startIndex: Int?,
    ): DestinationFactory = invoke(NavArgs(startIndex = startIndex))

    data class NavArgs(
        val startIndex: Int?
    )
}
