/*
 * Describes the name registration step of onboarding, whose route has a required Float path
 * segment, pageOffset, and an optional Boolean query argument, currentPage, that defaults to
 * false. Both argsFrom overloads rebuild NavArgs and throw if either value is absent or of the
 * wrong type. Content builds a remembered DependenciesContainerBuilder, lets the caller's lambda
 * act on it, and then takes the two callbacks RegisterNameScreen needs from it. The two invoke
 * overloads build a RegisterNameRoute from loose values or from NavArgs.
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
import navigation.DestinationScope
import app.nav.destination.ProxyDestinationRule
import onboarding.screens.RegisterNameScreen
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder

public object RegisterNameDestination : TypedRoute<RegisterNameDestination.NavArgs> {
    /**
     * pageOffset is a path segment, so every navigation must supply it. currentPage follows '?'
     * and may be left out; for example, register_name_screen/0.5 gives a currentPage of false.
     */
    override val route: String = "register_name_screen/{pageOffset}?currentPage={currentPage}"

    override val baseRoute: String = "register_name_screen"

    override val type: com.ramcosta.composedestinations.spec.DestinationStyle = ProxyDestinationRule

    override val deepLinks: List<NavDeepLink> = listOf()

    override val arguments: List<NamedNavArgument>
        get() = listOf(
                navArgument("pageOffset", PageOffsetArgumentConfig.instance),
                navArgument("currentPage", CurrentPageArgumentConfig.instance)
                )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val pageOffset = savedStateHandle["pageOffset"] as? Float ?: throw RuntimeException(
                "'pageOffset' argument is mandatory, but was not present!")
        // The registered default of false should fill in an omitted currentPage, so reaching this
        // throw means the value was absent or was not a Boolean.
        val currentPage = savedStateHandle["currentPage"] as? Boolean ?: throw RuntimeException(
                "'currentPage' argument is not mandatory and not nullable but was not present!")
        return NavArgs(pageOffset, currentPage)
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        val pageOffset = navBackStackEntry.arguments?.get("pageOffset") as? Float ?: throw RuntimeException("'pageOffset' argument is mandatory, but was not present!")
        val currentPage = navBackStackEntry.arguments?.get("currentPage") as? Boolean ?: throw RuntimeException("'currentPage' argument is not mandatory and not nullable but was not present!")
        return NavArgs(pageOffset, currentPage)
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content(dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit) {
        val scope = this
        // remember keeps one container for the life of this composition, so every recomposition
        // passes the same instance to the caller's lambda.
        val dependencies: DependenciesContainerBuilder<NavArgs> = remember {
            re.b_2(scope)
        }
        // Runs the caller's builder on the remembered container before RegisterNameScreen is built
        // from it.
        dependenciesContainerBuilder(dependencies)

        val navArgs = scope.navArgs
        RegisterNameScreen(
                pageOffset = navArgs.pageOffset,
                currentPage = navArgs.currentPage,
                onPageChange = dependencies.e(Function1::class) as (Boolean) -> Unit,
                onFinish = dependencies.e(Function0::class) as () -> Unit
        )
    }

    /**
     * Convenience overload that takes the values directly. currentPage defaults to false, matching
     * both NavArgs and the argument config.
     */
    public operator fun invoke(
            pageOffset: Float,
            currentPage: Boolean = false,
    ): com.ramcosta.composedestinations.spec.Direction {
        return RegisterNameRoute(pageOffset, currentPage)
    }

    override operator fun invoke(navArgs: NavArgs): com.ramcosta.composedestinations.spec.Direction {
        return RegisterNameRoute(navArgs.pageOffset, navArgs.currentPage)
    }

    public data class NavArgs(
            public val pageOffset: Float,
            public val currentPage: Boolean = false,
    )

    private class PageOffsetArgumentConfig private constructor() : (NavArgumentBuilder) -> Unit {
        override fun invoke(builder: NavArgumentBuilder) {
            with(builder) {
                type = DestinationsFloatNavType
            }
        }

        companion object {
            @JvmField
            val instance: PageOffsetArgumentConfig = PageOffsetArgumentConfig()
        }
    }

    private class CurrentPageArgumentConfig private constructor() : (NavArgumentBuilder) -> Unit {
        override fun invoke(builder: NavArgumentBuilder) {
            with(builder) {
                type = DestinationsBooleanNavType
                // This default is what makes currentPage optional in the route while the NavArgs
                // field stays non-null.
                defaultValue = false
            }
        }

        companion object {
            @JvmField
            val instance: CurrentPageArgumentConfig = CurrentPageArgumentConfig()
        }
    }
}
