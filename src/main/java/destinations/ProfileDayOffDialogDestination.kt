/*
 * Declares the navigation destination for the profile day-off dialog, which carries one optional
 * integer, startIndex. The route template and the arguments list define that parameter. The two
 * argsFrom overloads read it back from a back stack entry or a saved state handle into NavArgs.
 * invoke turns NavArgs into a ProfileDayOffDialogRoute, and renderContent passes the value to the
 * screen as its current selection.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.inject2.DestinationDependenciesContainerBuilder
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType as IntArgType
import app.profile.dialogs.ProfileDayOffDialogScreen
import app.profile.dialogs.ProfileDialogFactory
import navigation.DestinationScope
import navigation.spec.DestinationWithArguments

object ProfileDayOffDialogDestination : TypedRoute<ProfileDayOffDialogDestination.NavArgs> {
    /** The object itself, as the Java route classes read it. */
    @JvmField val instance = this


    override val transition = ProfileDialogFactory

    /**
     * The query form makes startIndex optional in the URL, while baseRoute gives the bare screen
     * name without the placeholder.
     */
    override val route =
        "profile_day_off_dialog_screen?startIndex={startIndex}"
    override val baseRoute: String
        get() = "profile_day_off_dialog_screen"
    override val deepLinks = emptyList<NavDeepLink>()

    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("startIndex") {
            type = IntArgType
            // Because the argument is nullable and has no default, leaving it out of the route
            // gives null rather than a failure.
            nullable = true
        }
    )

    data class NavArgs(
        val startIndex: Int?
    )

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        // The safe cast turns a missing key or a non-Int value into null, so navigating to the
        // bare route gives NavArgs(startIndex = null).
        val startIndexArg = navBackStackEntry.arguments?.get("startIndex") as? Int
        return NavArgs(
            startIndex = startIndexArg
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val startIndexArg = savedStateHandle.get<Any>("startIndex") as? Int
        return NavArgs(
            startIndex = startIndexArg
        )
    }

    /**
     * The index passes through unchanged, including null.
     */
    override operator fun invoke(navArgs: NavArgs): DestinationWithArguments {
        return ProfileDayOffDialogRoute(
            navArgs.startIndex
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.renderContent(
        dependenciesContainerBuilder: @Composable DestinationDependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        // A null startIndex reaches the screen as a null currentSelection.
        ProfileDayOffDialogScreen(
            navController = navController,
            currentSelection = navArgs.startIndex
        )
    }
}
