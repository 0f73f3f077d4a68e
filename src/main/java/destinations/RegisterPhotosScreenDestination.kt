/*
 * Defines the navigation destination for the register photos screen. It takes a required Float
 * pageOffset in the path and a Boolean currentPage query argument that defaults to false. Callers
 * get a Direction from invoke, which wraps the values in RegisterPhotosRoute. On arrival, argsFrom
 * reads them back into NavArgs from either the back-stack entry or a SavedStateHandle. Content
 * fills a remembered dependency container through the caller's builder, then passes the arguments
 * and two callbacks to RegisterPhotosScreen.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import onboarding.screens.RegisterPhotosScreen
import app.nav.destination.ProxyDestinationRule
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navargs.primitives.DestinationsFloatNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType

object RegisterPhotosScreenDestination : TypedRoute<RegisterPhotosScreenDestination.NavArgs> {
    override
    /**
     * The placeholder names must match the navArgument names below and the keys read in argsFrom,
     * or the values will not be found.
     */
    val route = "register_photos_screen/{pageOffset}?currentPage={currentPage}"

    override
    /**
     * This is the route with its path and query placeholders removed.
     */
    val baseRoute = "register_photos_screen"

    private
    val NAV_TYPE = ProxyDestinationRule

    /**
     * The default of false matches the defaultValue declared for currentPage in arguments.
     */
    data class NavArgs(val pageOffset : Float, val currentPage : Boolean = false)

    operator
    /**
     * Lets callers write RegisterPhotosScreenDestination(0.5f), with currentPage falling back to
     * false.
     */
    fun invoke(pageOffset : Float, currentPage : Boolean = false): com.ramcosta.composedestinations.spec.Direction = RegisterPhotosRoute(pageOffset, currentPage)

    override operator
    fun invoke(navArgs : NavArgs): com.ramcosta.composedestinations.spec.Direction = RegisterPhotosRoute(navArgs.pageOffset, navArgs.currentPage)

    override
    fun argsFrom(navBackStackEntry : NavBackStackEntry): NavArgs {
        val bundle = navBackStackEntry.arguments

        // Each value is read untyped and safe-cast, so a null bundle, a missing key or a wrong
        // type all turn into null and then throw.
        return NavArgs(bundle?.get("pageOffset") as? Float ?: throw RuntimeException("'pageOffset' argument is mandatory, but was not present!"), bundle?.get(
            "currentPage"
        ) as? Boolean ?: throw RuntimeException("'currentPage' argument is not mandatory and not nullable but was not present!"))
    }

    override
    /**
     * Uses the same keys and casts as the back-stack version, so both sources fail the same way on
     * missing or mistyped values.
     */
    fun argsFrom(savedStateHandle : SavedStateHandle): NavArgs {

        return NavArgs(savedStateHandle.get<Any>("pageOffset") as? Float ?: throw RuntimeException("'pageOffset' argument is mandatory, but was not present!"), savedStateHandle.get<Any>(
            "currentPage"
        ) as? Boolean ?: throw RuntimeException("'currentPage' argument is not mandatory and not nullable but was not present!"))
    }

    @Composable
    override
            fun DestinationScope<NavArgs>.Content(dependenciesContainerBuilder : @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit) {
        // Holds the dependencies the caller registers through dependenciesContainerBuilder
        val dependencies = remember {
            // Wrapping this in remember keeps one container across recompositions instead of
            // rebuilding it each time.
            re.b_2(this)
        }

        // The caller's registrations must be in place before the callbacks are looked up below.
        dependenciesContainerBuilder(dependencies)

        val navArgs = navArgs

        return RegisterPhotosScreen(
                navController,
                pageOffset=navArgs.pageOffset,
                currentPage=navArgs.currentPage,
                onNext = dependencies.e(Function1::class),
                onBack = dependencies.e(Function0::class),
        )
    }

    override
    val destinationType : com.ramcosta.composedestinations.spec.DestinationStyle = NAV_TYPE

    override
    val deepLinks : List<NavDeepLink> get() = emptyList()

    override
    /**
     * The getter builds a new list on each access. The declared types make navigation parse
     * pageOffset as Float and currentPage as Boolean.
     */
    val arguments : List<NamedNavArgument> get() = listOf(navArgument("pageOffset") {
                                                              type = DestinationsFloatNavType
                                                          },
                                                          navArgument("currentPage") {
                                                              type = DestinationsBooleanNavType
                                                              // Because of this default, currentPage is still
                                                              // present when the query parameter is omitted, which
                                                              // argsFrom depends on.
                                                              defaultValue = false
                                                          })
}
