/*
 * Declares the argument-free navigation destination for the user filter screen. Its route is also
 * its base route, it has no deep links or arguments, and invoke returns the object itself.
 * renderContent obtains a view model resolver from the destination, the UserFilterViewModelParams
 * class and the navController. It hands that resolver to the screen as its result navigator.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import app.home2.UserFilterScreen
import app.inject2.DestinationDependenciesContainerBuilder
import app.model.UserFilterViewModelParams
import app.nav.destination.ProxyDestinationRule
import navigation.DestinationScope
import navigation.result.rememberViewModelResolver
import navigation.spec.DestinationWithArguments

object UserFilterScreenDestination : UnitRoute {

    override val transition = ProxyDestinationRule

    override val route = "user_filter_screen"
    override val baseRoute: String
        get() = route
    override val deepLinks = emptyList<NavDeepLink>()

    override val arguments = emptyList<NamedNavArgument>()

    override fun argsFrom(navBackStackEntry: NavBackStackEntry) = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    override operator fun invoke(navArgs: Unit): DestinationWithArguments {
        return this
    }

    @Composable
    override fun DestinationScope<Unit>.renderContent(
        dependenciesContainerBuilder: @Composable DestinationDependenciesContainerBuilder<Unit>.() -> Unit
    ) {
        // The resolver is tied to this destination and to the params class, so the screen's
        // results go through a view model scoped to that pairing.
        val viewModelHolder = rememberViewModelResolver(
            destination,
            UserFilterViewModelParams::class.java,
            navController
        )

        // The same holder object serves as the resultBackNavigator, so the screen returns its
        // results through it rather than through navController alone.
        UserFilterScreen(
            navController = navController,
            resultBackNavigator = viewModelHolder
        )
    }
}
