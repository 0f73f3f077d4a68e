/*
 * Registers the premium-only dialog as a navigation destination that takes no arguments and gets
 * its presentation from PremiumOnlyDialogStyle. Content passes the scope's navController to
 * PremiumOnlyDialogScreen. invoke returns the object itself as the Direction, and argsFrom yields
 * Unit from either source.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import app.subscription.dialog.PremiumOnlyDialogScreen
import app.subscription.dialog.PremiumOnlyDialogStyle
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object PremiumOnlyDialogScreenDestination : DirectionDestination {
    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @androidx.compose.runtime.Composable
    override fun DestinationScope<Unit>.Content() {
        PremiumOnlyDialogScreen(navController)
    }

    override fun invoke(navArgs: Unit): Direction {
        return this
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    override fun argsFrom(navBackStackEntry: NavBackStackEntry) = Unit

    override val route: String = "premium_only_dialog_screen"
    override val baseRoute: String = "premium_only_dialog_screen"
    /**
     * The style is set on this object alone, so changing it affects only how this dialog is
     * presented.
     */
    override val style: DestinationStyle = PremiumOnlyDialogStyle
}
