/*
 * Maps the privacy policy agreement screen onto a route with a required Float path argument,
 * pageOffset, and an optional Boolean query argument, currentPage, that defaults to false. invoke
 * encodes both values into a RegisterPrivacyPolicyRoute. The navigation host parses them back
 * using the types and the default set by the two argument builders, and argsFrom rebuilds NavArgs
 * for Content. Because currentPage's builder supplies a default, argsFrom treats its absence as an
 * error even though callers may omit it.
 */
package destinations

import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType as BooleanArgType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsFloatNavType as FloatArgType
import app.nav.destination.ProxyDestinationRule
import com.ramcosta.composedestinations.spec.Direction as DestinationFactory
import androidx.navigation.navArgument as namedNavArgument
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import app.inject2.DialogScope
import navigation.DestinationScope
import onboarding.screens.PrivacyPolicyAgreementScreen

/**
 * generated route for [PrivacyPolicyAgreementScreen] screen
 */
object PrivacyPolicyAgreementScreenDestination : TypedRoute<PrivacyPolicyAgreementScreenDestination.NavArgs> {

    /**
     * pageOffset sits in the path and must always be given; currentPage is a query parameter, so a
     * route without it still matches and picks up the builder's default.
     */
    override val route: String = "privacy_policy_agreement_screen/{pageOffset}?currentPage={currentPage}"

    override val baseRoute: String
        get() = "privacy_policy_agreement_screen"

    data class NavArgs(
        val pageOffset: Float,
        val currentPage: Boolean = false,
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle) : NavArgs {
        /**
         * The safe cast turns a missing key, and also any value that is not a Float, into null, so
         * a wrongly typed value throws the same "mandatory" error.
         */
        val pageOffset: Float? = savedStateHandle.get<Any>("pageOffset") as? Float
        if (pageOffset == null) {
            throw RuntimeException("'pageOffset' argument is mandatory, but was not present!")
        }
        val currentPage: Boolean? = savedStateHandle.get<Any>("currentPage") as? Boolean
        /**
         * Null here means the key was missing or held a non-Boolean, even though
         * CurrentPageNavArgumentBuilder registers false as the default.
         */
        if (currentPage == null) {
            throw RuntimeException("'currentPage' argument is not mandatory and not nullable but was not present!")
        }

        return NavArgs(
            pageOffset = pageOffset,
            currentPage = currentPage,
        )
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry) : NavArgs {
        val pageOffset: Float? = navBackStackEntry.arguments?.get("pageOffset") as? Float
        if (pageOffset == null) {
            throw RuntimeException("'pageOffset' argument is mandatory, but was not present!")
        }
        val currentPage: Boolean? = navBackStackEntry.arguments?.get("currentPage") as? Boolean
        if (currentPage == null) {
            throw RuntimeException("'currentPage' argument is not mandatory and not nullable but was not present!")
        }

        return NavArgs(
            pageOffset = pageOffset,
            currentPage = currentPage,
        )
    }

    /**
     * Delegates to the overload below, so both entry points produce the same route string.
     */
    override operator fun invoke(navArgs: NavArgs): DestinationFactory {
        return invoke(
            pageOffset = navArgs.pageOffset,
            currentPage = navArgs.currentPage,
        )
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            namedNavArgument("pageOffset", PageOffsetNavArgumentBuilder),
            namedNavArgument("currentPage", CurrentPageNavArgumentBuilder),
        )

    override val style = ProxyDestinationRule

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        PrivacyPolicyAgreementScreen(
            navController = navController,
            pageOffset = navArgs.pageOffset,
            currentPage = navArgs.currentPage,
        )
    }

    /**
     * Builds destination factory for [PrivacyPolicyAgreementScreenDestination] screen
     */
    operator fun invoke(
        pageOffset: Float,
        currentPage: Boolean = false,
    ): DestinationFactory = RegisterPrivacyPolicyRoute(pageOffset, currentPage)
    object PageOffsetNavArgumentBuilder : (NavArgumentBuilder) -> Unit {
        override fun invoke(builder: NavArgumentBuilder) {
            builder.type = FloatArgType
        }
    }

    object CurrentPageNavArgumentBuilder : (NavArgumentBuilder) -> Unit {
        override fun invoke(builder: NavArgumentBuilder) {
            builder.type = BooleanArgType
            // This default lets a route without the query part still yield currentPage false.
            builder.defaultValue = false
        }
    }

    class RegisterPrivacyPolicyRoute(
        pageOffset: Float,
        currentPage: Boolean,
    ) : DestinationFactory {

        private val _route: String

            init {
                var path = "privacy_policy_agreement_screen"
                path = "$path/"+ FloatArgType.encodeArg("pageOffset", pageOffset)
                // For pageOffset 0.5 and currentPage true, the path gets the encoded 0.5 as a
                // segment, then "?currentPage=" plus the encoded true; the query part is always
                // written, even for false.
                path = "$path?currentPage="+ BooleanArgType.encodeArg("currentPage", currentPage)
                _route = path
            }
        override val route: String get() = _route
    }
}
