/*
 * Defines the destination for the avatar registration screen. It has a required Float path
 * segment, pageOffset, and an optional Boolean query parameter, currentPage, which defaults to
 * false. Both argsFrom overloads rebuild NavArgs from stored arguments and throw when a value is
 * missing or has the wrong type. Two invoke overloads build a
 * RegisterAvatarScreenDestinationFactory direction. Content first lets the caller fill a
 * dependencies container and then takes the screen's two callbacks from it.
 */
package destinations

import com.ramcosta.composedestinations.spec.Direction as DestinationFactory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.nav.destination.ProxyDestinationRule
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsFloatNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import re.b_2 as DestinationDependenciesContainerImpl
import com.ramcosta.composedestinations.navigation.require
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import onboarding.screens.RegisterAvatarScreen

object RegisterAvatarScreenDestination : TypedRoute<RegisterAvatarScreenDestination.NavArgs> {

    private const val ROUTE = "register_avatar_screen"
    private const val PAGE_OFFSET = "pageOffset"
    private const val CURRENT_PAGE = "currentPage"
    /**
     * pageOffset sits in the path, so every navigation must supply it. currentPage follows the "?"
     * as a query parameter, so it can be omitted.
     */
    private const val ROUTE_PATTERN = "$ROUTE/{$PAGE_OFFSET}?$CURRENT_PAGE={$CURRENT_PAGE}"

    // NavArgs Class
    data class NavArgs(
        val pageOffset: Float,
        val currentPage: Boolean = false
    )

    // SavedStateHandle Method
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        /**
         * Neither value may be null. currentPage is found only if a value or its declared default
         * was stored under its key. Otherwise, as with a missing or non-Float pageOffset, this
         * throws RuntimeException.
         */
        return NavArgs(
            pageOffset = (savedStateHandle.get<Any>(PAGE_OFFSET) as? Float
                ?: throw RuntimeException("'$PAGE_OFFSET' argument is mandatory, but was not present!")),
            currentPage = (savedStateHandle.get<Any>(CURRENT_PAGE) as? Boolean
                ?: throw RuntimeException("'$CURRENT_PAGE' argument is not mandatory and not nullable but was not present!"))
        )
    }

    // NavBackStackEntry Method
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        // Same checks as the SavedStateHandle overload. A null arguments bundle also ends in the
        // pageOffset exception.
        return NavArgs(
            pageOffset = (navBackStackEntry.arguments?.get(PAGE_OFFSET) as? Float
                ?: throw RuntimeException("'$PAGE_OFFSET' argument is mandatory, but was not present!")),
            currentPage = (navBackStackEntry.arguments?.get(CURRENT_PAGE) as? Boolean
                ?: throw RuntimeException("'$CURRENT_PAGE' argument is not mandatory and not nullable but was not present!"))
        )
    }

    // Arguments List
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument(PAGE_OFFSET) { type = DestinationsFloatNavType },
            navArgument(CURRENT_PAGE) {
                type = DestinationsBooleanNavType
                // This default matches the false default in NavArgs, which lets the query
                // parameter be left off the route.
                defaultValue = false
            }
        )

    override val route: String
        get() = ROUTE_PATTERN

    override val baseRoute: String
        get() = ROUTE

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val style: DestinationStyle
        get() = ProxyDestinationRule

    override fun invoke(
        navArgs: NavArgs
    ): Direction {
        return RegisterAvatarScreenDestinationFactory(navArgs.pageOffset, navArgs.currentPage)
    }

    // Invoke overload for granular arguments
    operator fun invoke(
        pageOffset: Float,
        currentPage: Boolean = false
    ): Direction {
        // This lets callers navigate without building NavArgs first. If currentPage is omitted, it
        // stays false, as in the NavArgs overload.
        return RegisterAvatarScreenDestinationFactory(pageOffset, currentPage)
    }

    // Compose Content Wrapper
    @Composable
    override fun DestinationScope<NavArgs>.Content(dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit) {
        // remember keeps the same container instance across recompositions instead of creating a
        // new one each time.
        val resolver = remember { DestinationDependenciesContainerImpl(this) }

        // The builder runs before the lookups below, so anything it adds is already in the
        // container when require() is called.
        dependenciesContainerBuilder(resolver)

        val args = navArgs
        // The screen's callbacks are taken from the dependencies container
        RegisterAvatarScreen(
            pageOffset = args.pageOffset,
            currentPage = args.currentPage,
            setPage = resolver.require(),
            back = resolver.require()
        )
    }
}
