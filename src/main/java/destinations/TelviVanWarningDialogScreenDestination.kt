/*
 * Declares the TelviVan warning dialog as a navigation destination with no arguments, whose
 * content receives only the nav controller.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.spec.DestinationStyle
import androidx.navigation.NavArgument
import androidx.navigation.NavBackStackEntry
import navigation.DestinationScope
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import telvivan.ui.TelviVanWarningDialogScreen

object TelviVanWarningDialogScreenDestination : UnitRoute {
    /**
     * Stored rather than computed, yet equal to baseRoute because no arguments are appended; a
     * caller navigating here uses this string as it is.
     */
    override val route: String = "swipe_limit_warning_dialog_screen"

    override val baseRoute: String
        get() = "swipe_limit_warning_dialog_screen"

    override val style: DestinationStyle
        get() = telvivan.ui.TelviVanWarningDialogStyle

    override val arguments: List<androidx.navigation.NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * With no arguments declared, both argsFrom overloads return Unit and read nothing from their
     * input.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    override fun argsFrom(
        navBackStackEntry: NavBackStackEntry,
    ) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        TelviVanWarningDialogScreen(navController)
    }
}
