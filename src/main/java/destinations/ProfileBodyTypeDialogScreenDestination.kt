/*
 * Registers the body type profile dialog under a route with an optional integer query parameter,
 * startIndex. Both argsFrom overloads yield NavArgs, whose startIndex is null when the value is
 * absent or not an Int, and Content passes it to the dialog as initialIndex. In the other
 * direction, invoke turns NavArgs into a ProfileBodyTypeDialogRoute, and the Int? overload wraps
 * its value in NavArgs first.
 */
package destinations

import com.ramcosta.composedestinations.spec.Direction as DestinationFactory

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import app.profile.dialogs.ProfileBodyTypeDialogScreen
import app.profile.dialogs.ProfileDialogFactory
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType as IntArgType
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import app.inject2.DialogScope

/**
 * Destination of the body type profile dialog, with an optional start index.
 */
object ProfileBodyTypeDialogScreenDestination : TypedRoute<ProfileBodyTypeDialogScreenDestination.NavArgs> {
    /** The object itself, as the Java route classes read it. */
    @JvmField val instance = this

    override val baseRoute: String = "profile_body_type_dialog_screen"
    /**
     * The query form lets the route match with or without the index, e.g.
     * "profile_body_type_dialog_screen?startIndex=2" or the bare base route.
     */
    override val route: String = "$baseRoute?startIndex={startIndex}"
    override val deepLinks: List<NavDeepLink> = listOf()
    override val style: DestinationStyle = ProfileDialogFactory
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("startIndex") {
            type = IntArgType
            // Nullable, so an omitted startIndex arrives as null instead of being required.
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
        ProfileBodyTypeDialogScreen(
            scope.navController,
            initialIndex = scope.navArgs.startIndex,
        )
    }

    /**
     * The direction comes from ProfileBodyTypeDialogRoute and is not built by formatting route
     * here.
     */
    override fun invoke(navArgs: NavArgs): DestinationFactory = ProfileBodyTypeDialogRoute(navArgs.startIndex)

    operator fun invoke(
        startIndex: Int?,
    ): DestinationFactory = invoke(NavArgs(startIndex = startIndex))

    data class NavArgs(
        val startIndex: Int?
    )
}
