/*
 * Describes a navigation destination with a fixed route and no arguments or deep links, which
 * shows PhoneAndEmailScreen. Because it implements UnitRoute, every argument lookup returns Unit
 * and invoking it returns the object itself as the Direction. It is shown with
 * ProxyDestinationRule as its style.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import app.nav.destination.ProxyDestinationRule
import profile.PhoneAndEmailScreen
import com.ramcosta.composedestinations.scope.DestinationScope

object PhoneAndEmailScreenDestination : UnitRoute {
    override val route = "phone_and_email_screen"
    override val baseRoute: String get() = "phone_and_email_screen"
    override val arguments: List<NamedNavArgument> get() = listOf()
    override val deepLinks: List<NavDeepLink> get() = emptyList()

    override fun argsFrom(navBackStackEntry: NavBackStackEntry) =
        Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    /**
     * Has no arguments to encode, so the destination's own fixed route serves as the navigation
     * target.
     */
    override fun invoke(navArgs: Unit): com.ramcosta.composedestinations.spec.Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // No dependencies container is built here, so PhoneAndEmailScreen receives only
        // navController.
        PhoneAndEmailScreen(navController)
    }

    override val style: com.ramcosta.composedestinations.spec.DestinationStyle = ProxyDestinationRule
}
