/*
 * Describes an onboarding destination that shows RegisterSexualOrientationScreen with
 * ProxyDestinationRule as its style. pageOffset is a required Float carried in the path, and
 * currentPage is a Boolean query parameter defaulting to false. Both argsFrom overloads throw when
 * either value is missing or has the wrong type. Content builds a container, runs the supplied
 * builder on it, and passes two function values from it to the screen as its back and forward
 * actions. The invoke overloads wrap the two values in a RegisterSexualOrientationRoute.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.nav.destination.ProxyDestinationRule
import onboarding.screens.RegisterSexualOrientationScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder

/**
 * Parameters:
 * - pageOffset: mandatory Float
 * - currentPage: Boolean, false by default
 */
object RegisterSexualOrientationScreenDestination :
    TypedRoute<RegisterSexualOrientationScreenDestination.NavArgs> {
    /**
     * pageOffset is a path segment, so it must be present, while currentPage is an optional query
     * parameter.
     */
    override val route =
        "register_sexual_orientation_screen/{pageOffset}?currentPage={currentPage}"
    override val baseRoute: String get() = "register_sexual_orientation_screen"
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("pageOffset", builder = PageOffsetArgument),
            navArgument("currentPage", builder = CurrentPageArgument),
        )
    override val deepLinks: List<NavDeepLink> get() = emptyList()

    /**
     * A value that is absent or of the wrong type fails the safe cast and hits the elvis throw;
     * currentPage throws too, even though its argument has a default.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry) =
        NavArgs(
            pageOffset = (navBackStackEntry.arguments?.get("pageOffset") as? Float)
                ?: throw RuntimeException("'pageOffset' argument is mandatory, but was not present!"),
            currentPage = navBackStackEntry.arguments?.get("currentPage") as? Boolean
                ?: throw RuntimeException("'currentPage' argument is not mandatory and not nullable but was not present!"),
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle) =
        NavArgs(
            pageOffset = (savedStateHandle.get<Any>("pageOffset") as? Float)
                ?: throw RuntimeException("'pageOffset' argument is mandatory, but was not present!"),
            currentPage = savedStateHandle.get<Any>("currentPage") as? Boolean
                ?: throw RuntimeException("'currentPage' argument is not mandatory and not nullable but was not present!"),
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        // remember keeps the container for as long as this destination stays in composition, so
        // recomposition does not build it again.
        val containerProvider = remember { re.b_2(this@Content) }
        // The builder runs on the container before the two actions below are read from it.
        containerProvider.dependenciesContainerBuilder()

        val navArgs = navArgs
        val pageOffset = navArgs.pageOffset
        val currentPage = navArgs.currentPage

        // The two values are requested with the raw Function1 and Function0 classes and become the
        // screen's back and forward actions.
        val internalGoBackAction = containerProvider.e(Function1::class)
        val internalGoForwardAction = containerProvider.e(Function0::class)

        RegisterSexualOrientationScreen(
            pageOffset = pageOffset,
            currentPage = currentPage,
            internalGoBackAction = internalGoBackAction,
            internalGoForwardAction = internalGoForwardAction,
        )
    }

    override val style: com.ramcosta.composedestinations.spec.DestinationStyle = ProxyDestinationRule
    override fun invoke(navArgs: NavArgs): com.ramcosta.composedestinations.spec.Direction = RegisterSexualOrientationRoute(
        navArgs.pageOffset,
        navArgs.currentPage,
    )

    /**
     * pageOffset has no default and must be supplied; for example, invoke(0.5f) yields
     * RegisterSexualOrientationRoute(0.5f, false).
     */
    operator fun invoke(
        pageOffset: Float,
        currentPage: Boolean = false,
    ): com.ramcosta.composedestinations.spec.Direction = RegisterSexualOrientationRoute(
        pageOffset,
        currentPage,
    )

    data class NavArgs(
        val pageOffset: Float,
        val currentPage: Boolean = false,
    )
}
