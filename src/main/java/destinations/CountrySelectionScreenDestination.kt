/*
 * Registers the country selection screen as an argument-free destination. Its route and baseRoute
 * are the same string, its argument and deep-link lists are empty, and both argsFrom overloads
 * return Unit.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import jp.nornevik.slo.common.models.Country
import app.login.screens.CountrySelectionScreen
import app.nav.destination.ActivityDestinationRule

object CountrySelectionScreenDestination : UnitRoute {
    override val route = "country_selection_screen"
    override val style = ActivityDestinationRule
    override val baseRoute: String = "country_selection_screen"
    override val deepLinks = listOf<NavDeepLink>()
    override val arguments = listOf<NamedNavArgument>()
    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit
    override fun argsFrom(navBackStackEntry: NavBackStackEntry) = Unit

    /**
     * Passes a result navigator typed to Country, so the screen can send a chosen Country back to
     * the destination that opened it instead of navigating forward.
     */
    @Composable
    override fun DestinationScope<Unit>.Content() {
        CountrySelectionScreen(
            navController,
            resultBackNavigator<Country>()
        )
    }
}
