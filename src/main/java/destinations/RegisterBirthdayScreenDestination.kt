/*
 * Declares the onboarding birthday registration screen as a destination with a mandatory Float,
 * pageOffset, and a Boolean, currentPage, that defaults to false. invoke builds the Direction,
 * arguments registers both types with the graph, and argsFrom rebuilds NavArgs, throwing when a
 * value is absent. Content fills a dependencies container through the caller's builder. It then
 * passes the container's results for the Function1 and Function0 class keys to the screen as its
 * onNext and onSkip callbacks.
 */
package destinations

import com.ramcosta.composedestinations.navargs.primitives.DestinationsFloatNavType

import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import onboarding.screens.RegisterBirthdayScreen
import app.nav.destination.ProxyDestinationRule
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder

/**
 * Destination for [onboarding.screens.RegisterBirthdayScreen]
 */
object RegisterBirthdayScreenDestination : Destination<RegisterBirthdayScreenDestination.NavArgs> {
    private val argsSerializer = ProxyDestinationRule
    /**
     * pageOffset is a path segment, so it must be present for the route to match, while
     * currentPage is an optional query parameter.
     */
    override val route = "register_birthday_screen/{pageOffset}?currentPage={currentPage}"

    /**
     * The default of false for currentPage mirrors the defaultValue set in CurrentPageArgument.
     */
    data class NavArgs(
        val pageOffset: Float, val currentPage: Boolean = false
    )

    /**
     * This argument is neither nullable nor given a default, so navigation requires a Float
     * pageOffset.
     */
    object PageOffsetArgument : (NavArgumentBuilder) -> Unit {
        override fun invoke(builder: NavArgumentBuilder) {
            builder.type = DestinationsFloatNavType
        }
    }

    /**
     * With defaultValue = false, the route can omit currentPage and the graph then supplies false
     * in its place.
     */
    object CurrentPageArgument : (NavArgumentBuilder) -> Unit {
        override fun invoke(builder: NavArgumentBuilder) {
            return builder.run {
                type = DestinationsBooleanNavType
                defaultValue = false
            }
        }
    }

    /**
     * A missing value, or one of another type, fails the as? cast and throws. For example, a
     * handle holding pageOffset 0.5f and no currentPage throws on the second field unless the
     * graph has filled in the default.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            pageOffset = savedStateHandle.get<Any>("pageOffset") as? Float
                ?: throw RuntimeException("'pageOffset' argument is mandatory, but was not present!"),
            currentPage = savedStateHandle.get<Any>("currentPage") as? Boolean
                ?: throw RuntimeException("'currentPage' argument is not mandatory and not nullable but was not present!")
        )
    }

    /**
     * Same checks against the entry's arguments Bundle; a null Bundle makes both casts fail, and
     * pageOffset throws first.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        return NavArgs(
            pageOffset = navBackStackEntry.arguments?.get("pageOffset") as? Float
                ?: throw RuntimeException("'pageOffset' argument is mandatory, but was not present!"),
            currentPage = navBackStackEntry.arguments?.get("currentPage") as? Boolean
                ?: throw RuntimeException("'currentPage' argument is not mandatory and not nullable but was not present!")
        )
    }

    override operator fun invoke(navArgs: NavArgs): com.ramcosta.composedestinations.spec.Direction {
        return invoke(
            pageOffset = navArgs.pageOffset, currentPage = navArgs.currentPage
        )
    }

    /**
     * currentPage defaults to false here as well, so invoke(0.5f) and invoke(0.5f, false) build
     * the same route.
     */
    operator fun invoke(
        pageOffset: Float, currentPage: Boolean = false
    ): com.ramcosta.composedestinations.spec.Direction {
        return RegisterBirthdayRoute(pageOffset, currentPage)
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        // The container is created once and filled by the caller's builder before the screen reads its callbacks
        val dependenciesContainer = remember { re.b_2(this) }
        dependenciesContainer.apply { dependenciesContainerBuilder() }

        val navArgs = navArgs as NavArgs
        // Both callbacks are cast to the screen's own parameter types, (Boolean) -> Unit for
        // onNext and () -> Unit for onSkip.
        RegisterBirthdayScreen(
            pageOffset = navArgs.pageOffset,
            currentPage = navArgs.currentPage,
            onNext = dependenciesContainer
                .e(Function1::class) as (Boolean) -> Unit,
            onSkip = dependenciesContainer
                .e(Function0::class) as () -> Unit
        )
    }

    override val baseRoute: String get() = "register_birthday_screen"

    override val style: com.ramcosta.composedestinations.spec.DestinationStyle get() = argsSerializer

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument(
            name = "pageOffset",
            builder = PageOffsetArgument
        ), navArgument(
            name = "currentPage",
            builder = CurrentPageArgument
        )
    )

    override val deepLinks: List<NavDeepLink> get() = emptyList()
}
