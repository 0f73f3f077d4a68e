/*
 * Registers the profile pager screen as a navigation destination with no arguments and no deep
 * links, styled by ModuleDestinationRule. Its content hands the scope's navController to
 * ProfilePagerScreen.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.profile.overview.ProfilePagerScreen
import app.nav.destination.ModuleDestinationRule
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder

object ProfilePagerScreenDestination : UnitRoute {
    /**
     * The route and baseRoute are identical because the route has no argument placeholders to
     * strip.
     */
    override val route = "profile_pager_screen"

    override val baseRoute = "profile_pager_screen"

    private
    val NAV_TYPE = ModuleDestinationRule

    override
    val destinationType : com.ramcosta.composedestinations.spec.DestinationStyle = NAV_TYPE

    override
    val deepLinks : List<NavDeepLink> get() = emptyList()

    override
    val arguments : List<NamedNavArgument> get() = emptyList()

    @Composable
    override
            /**
             * The scope is typed with Unit because the destination takes no arguments.
             */
            fun DestinationScope<Unit>.Content(dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit)
    {
        return ProfilePagerScreen(
                navController
        )
    }

}
