/*
 * Describes the premium screen destination, which takes no arguments. Its route is a fixed string
 * identical to baseRoute, invoke hands back the object itself, and both argsFrom overloads return
 * Unit. Content therefore needs only the navController to show GetPremiumScreen.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.spec.Direction as DestinationFactory
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import app.nav.destination.ProxyDestinationRule
import billpay.premium.GetPremiumScreen
import androidx.navigation.NavDeepLink as DeepLink
import navigation.DestinationScope
import androidx.navigation.NamedNavArgument as NavArgument
import androidx.navigation.NavBackStackEntry

object GetPremiumScreenDestination : UnitRoute {

    /**
     * With no placeholders, this string is the full path used for navigation and matches baseRoute
     * exactly.
     */
    override val route: String = "get_premium_screen"

    override val baseRoute: String
        get() = "get_premium_screen"

    override val style: DestinationStyle = ProxyDestinationRule

    override val deepLinks: List<DeepLink>
        get() = emptyList()

    override val arguments: List<NavArgument>
        get() = emptyList()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        GetPremiumScreen(navController)
    }

    // The destination has no arguments, so it is its own route.
    override operator fun invoke(navArgs: Unit): DestinationFactory = this

    /**
     * Nothing is read from the handle, so this cannot fail because a key is missing.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    override fun argsFrom(navBackStackEntry: NavBackStackEntry) = Unit
}
