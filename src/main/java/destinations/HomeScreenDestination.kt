/*
 * Registers the home screen as a navigation destination with no arguments. Its route is the fixed
 * string "home_screen", it has no deep links, and it renders HomeScreen inside a DestinationScope.
 * Content gives the screen two result recipients so that values sent back from the user filter and
 * report user destinations reach the home screen.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import xh.HomeScreen
import app.model.UserFilter
import app.nav.destination.FragmentDestinationRule
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.resultRecipient
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import jp.nornevik.slo.common.models.User

object HomeScreenDestination : DirectionDestination {

    override val baseRoute: String
        get() = "home_screen"

    override val route: String = "home_screen"

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle = FragmentDestinationRule

    /**
     * There are no arguments, so reading from a back stack entry or from saved state just yields
     * Unit.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry) = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    /**
     * With no arguments, the object itself serves as the Direction that leads to "home_screen".
     */
    override fun invoke(navArgs: Unit): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        HomeScreen(
            navController = navController,
            filterResultRecipient = resultRecipient<UserFilterScreenDestination, UserFilter>(),
            reportResultRecipient = resultRecipient<ReportUserScreenDestination, User>(),
        )
    }
}
