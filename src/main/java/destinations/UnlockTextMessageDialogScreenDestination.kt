/*
 * Registers the unlock text message dialog under a route whose streaks value is a required path
 * segment. Both argsFrom overloads read streaks as an Int and throw when it is missing or has
 * another type, so NavArgs always holds a value. Content passes it to the dialog as threshold.
 * invoke turns NavArgs into an UnlockTextMessageDialogRoute, and the Int overload wraps its value
 * first.
 */
package destinations

import com.ramcosta.composedestinations.spec.Direction as DestinationFactory

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import chat.dialogs.UnlockTextMessageDialogScreen
import chat.dialogs.UnlockTextMessageDialogType
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType as IntArgType
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import app.inject2.DialogScope

/**
 * Destination of the unlock text message dialog; the streaks argument is mandatory.
 */
object UnlockTextMessageDialogScreenDestination : TypedRoute<UnlockTextMessageDialogScreenDestination.NavArgs> {
    /** The object as UnlockTextMessageDialogRoute (Java) reaches it. */
    @JvmField val instance = this

    override val baseRoute: String = "unlock_text_message_dialog_screen"
    /**
     * A path placeholder, not a query parameter, so the segment cannot be left out:
     * "unlock_text_message_dialog_screen/5" gives streaks 5.
     */
    override val route: String = "$baseRoute/{streaks}"
    override val deepLinks: List<NavDeepLink> = listOf()
    override val style: DestinationStyle = UnlockTextMessageDialogType
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("streaks") {
            // Neither nullable nor given a default, which matches the mandatory path segment.
            type = IntArgType
        },
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            streaks = savedStateHandle.get<Any>("streaks") as? Int ?: throw RuntimeException("'streaks' argument is mandatory, but was not present!"),
        )
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        return NavArgs(
            streaks = navBackStackEntry.arguments?.get("streaks") as? Int ?: throw RuntimeException("'streaks' argument is mandatory, but was not present!"),
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val scope = this
        UnlockTextMessageDialogScreen(
            scope.navController,
            threshold = scope.navArgs.streaks,
        )
    }

    /**
     * The direction comes from UnlockTextMessageDialogRoute, which the instance field above
     * exposes this object to.
     */
    override fun invoke(navArgs: NavArgs): DestinationFactory = UnlockTextMessageDialogRoute(navArgs.streaks)

    operator fun invoke(
        streaks: Int,
    ): DestinationFactory = invoke(NavArgs(streaks = streaks))

    data class NavArgs(
        val streaks: Int
    )
}
