/*
 * Declares a dialog destination for ProfileSmokingDialogScreen with one optional Int argument,
 * startIndex. Either argsFrom overload recovers it from saved state or a back stack entry, and
 * invoke builds ProfileSmokingDialogRoute from NavArgs. Content reads NavArgs from the scope and
 * hands startIndex to the screen as its selected option. If the index is absent, the screen
 * receives null.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import app.inject2.DialogScope
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType as IntArgType
import app.profile.ProfileSmokingDialogScreen
import app.profile.dialogs.ProfileDialogFactory
import navigation.DestinationScope

object ProfileSmokingDialogScreenDestination : TypedRoute<ProfileSmokingDialogScreenDestination.NavArgs> {
    override val baseRoute = "profile_smoking_dialog_screen"
    /**
     * The startIndex spelling here must match the navArgument name and the argsFrom keys,
     * otherwise a given index reads back as null.
     */
    override val route = "profile_smoking_dialog_screen?startIndex={startIndex}"
    override val style = ProfileDialogFactory
    override val arguments = listOf(
        navArgument("startIndex") {
            type = IntArgType
            nullable = true
        },
    )

    override fun invoke(navArgs: NavArgs) = ProfileSmokingDialogRoute(navArgs.startIndex)

    // A missing or non-Int value yields a null start index
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs =
        NavArgs(startIndex = savedStateHandle.get<Any>("startIndex") as? Int)

    /**
     * The same null fallback holds here, and it also holds when the entry has no arguments bundle.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs =
        NavArgs(startIndex = navBackStackEntry.arguments?.get("startIndex") as? Int)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val parsed = navArgs
        ProfileSmokingDialogScreen(
            navController = navController,
            selectedOption = parsed.startIndex,
        )
    }

    /**
     * startIndex is nullable in line with the nullable argument, and null means no option was
     * preselected.
     */
    data class NavArgs(val startIndex: Int?)
}
