/*
 * Declares the onboarding gender screen destination, which takes a Float page offset and a Boolean
 * current-page flag. The route template and arguments give both parameters defaults of 0f and
 * false, matching the NavArgs defaults. Arguments are read back from a back stack entry or a saved
 * state handle, and either overload throws if a value is absent or has the wrong type. Two invoke
 * overloads build a RegisterGenderRoute. renderContent builds a dependency container, lets the
 * caller's builder fill it, then resolves the screen's gender-update callback from it.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.inject2.DestinationDependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType as BooleanArgType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsFloatNavType as FloatArgType
import app.nav.destination.ProxyDestinationRule
import navigation.DestinationScope
import navigation.spec.DestinationWithArguments
import onboarding.screens.RegisterGenderScreen

object RegisterGenderScreenDestination : TypedRoute<RegisterGenderScreenDestination.NavArgs> {

    override val transition = ProxyDestinationRule

    /**
     * For example, register_gender_screen?pageOffset=0.5&currentPage=true is read as NavArgs(0.5f,
     * true); omitted parameters fall back to the defaults below.
     */
    override val route =
        "register_gender_screen?pageOffset={pageOffset}&currentPage={currentPage}"
    override val baseRoute: String
        get() = "register_gender_screen"
    override val deepLinks = emptyList<NavDeepLink>()

    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("pageOffset") {
            type = FloatArgType
            // Because of these defaults the navigation library normally supplies both values, so
            // the throwing branches in argsFrom only trigger when a key is absent or holds another
            // type.
            defaultValue = 0f
        },
        navArgument("currentPage") {
            type = BooleanArgType
            defaultValue = false
        }
    )

    data class NavArgs(
        val pageOffset: Float = 0f,
        val currentPage: Boolean = false
    )

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        // The safe cast yields null for a missing key or a value that is not a Float, and the
        // elvis operator turns that into a RuntimeException instead of a default.
        val pageOffsetArg = navBackStackEntry.arguments?.get("pageOffset") as? Float
            ?: throw RuntimeException("'pageOffset' argument is not mandatory and not nullable but was not present!")
        val currentPageArg = navBackStackEntry.arguments?.get("currentPage") as? Boolean
            ?: throw RuntimeException("'currentPage' argument is not mandatory and not nullable but was not present!")
        return NavArgs(
            pageOffset = pageOffsetArg,
            currentPage = currentPageArg
        )
    }

    /**
     * This overload applies the same rule as the one above, reading from a SavedStateHandle
     * instead of a back stack entry.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val pageOffsetArg = savedStateHandle.get<Any>("pageOffset") as? Float
            ?: throw RuntimeException("'pageOffset' argument is not mandatory and not nullable but was not present!")
        val currentPageArg = savedStateHandle.get<Any>("currentPage") as? Boolean
            ?: throw RuntimeException("'currentPage' argument is not mandatory and not nullable but was not present!")
        return NavArgs(
            pageOffset = pageOffsetArg,
            currentPage = currentPageArg
        )
    }

    override operator fun invoke(
        navArgs: NavArgs
    ): DestinationWithArguments {
        return RegisterGenderRoute(
            navArgs.pageOffset,
            navArgs.currentPage
        )
    }

    /**
     * This is a convenience overload for callers that lack a NavArgs; its defaults mirror the
     * declared ones, so invoke() equals invoke(NavArgs()).
     */
    operator fun invoke(
        pageOffset: Float = 0f,
        currentPage: Boolean = false
    ): DestinationWithArguments {
        return RegisterGenderRoute(
            pageOffset,
            currentPage
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.renderContent(
        dependenciesContainerBuilder: @Composable DestinationDependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        // The container must exist and pass through the caller's builder before getDependency runs
        // below; otherwise the caller cannot register the value that getDependency looks for.
        val dependenciesContainer = buildDependencies() as DestinationDependenciesContainerBuilder<NavArgs>
        dependenciesContainerBuilder(dependenciesContainer)

        // The onGenderUpdated type is inferred from the parameter, and getDependency resolves a
        // value of that type from the filled container.
        RegisterGenderScreen(
            navController = navController,
            pageOffset = navArgs.pageOffset,
            currentPage = navArgs.currentPage,
            onGenderUpdated = dependenciesContainer.getDependency()
        )
    }
}
