/*
 * Maps the email verification screen onto a navigation route that carries one required string
 * argument, email. A caller builds a concrete route with buildRoute or invoke, which encodes the
 * email into the path. The navigation host matches that route against the template and the
 * arguments list, and argsFrom later reads the value back from a SavedStateHandle or a back-stack
 * entry into NavArgs for Content. Both argsFrom overloads throw when email is absent, so the
 * template, the arguments entry and the encoding step must all use the same key.
 */
package destinations

import app.login.screens.EmailVerificationScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringArgType
import app.nav.destination.ComposeDestinationRule
import com.ramcosta.composedestinations.spec.Direction as DestinationFactory
import androidx.navigation.navArgument as namedNavArgument
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import app.inject2.DialogScope
import navigation.DestinationScope

/**
 * generated route for [EmailVerificationScreen] screen
 */
object EmailVerificationScreenDestination : TypedRoute<EmailVerificationScreenDestination.NavArgs> {

    /**
     * The {email} placeholder must match the name registered in arguments and read by argsFrom, or
     * the value never reaches NavArgs.
     */
    override val route: String = "email_verification_screen/{email}"

    override val baseRoute: String
        get() = "email_verification_screen"

    data class NavArgs(val email: String)

    /**
     * A missing key and a stored null both give null here, and either one ends in a
     * RuntimeException rather than a default value.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) : NavArgs {
        val email: String? = savedStateHandle.get("email")
        if (email == null) {
            throw RuntimeException("'email' argument is mandatory, but was not present!")
        }

        return NavArgs(
            email = email,
        )
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry) : NavArgs {
        val email: String? = navBackStackEntry.arguments?.getString("email")
        if (email == null) {
            throw RuntimeException("'email' argument is mandatory, but was not present!")
        }

        return NavArgs(
            email = email,
        )
    }

    /**
     * Turns NavArgs back into a navigable route by passing its email to buildRoute.
     */
    override operator fun invoke(navArgs: NavArgs): DestinationFactory {
        return buildRoute(
            email = navArgs.email,
        )
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            namedNavArgument("email", EmailNavArgumentBuilder),
        )

    override val style = ComposeDestinationRule

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        EmailVerificationScreen(
            navController = navController,
            email = navArgs.email,
        )
    }

    /**
     * Builds destination factory for [EmailVerificationScreenDestination] screen
     */
    fun buildRoute(
        email: String,
    ): DestinationFactory = EmailVerificationRoute(email)
    object EmailNavArgumentBuilder : (NavArgumentBuilder) -> Unit {
        override fun invoke(builder: NavArgumentBuilder) {
            builder.type = StringArgType
        }
    }

    class EmailVerificationRoute(
        email: String,
    ) : DestinationFactory {

        private val _route: String

            init {
                var path = "email_verification_screen"
                // For email "a", path becomes "email_verification_screen/" followed by
                // StringArgType's encoding of "a", which fills the {email} slot of the route
                // template.
                path = "$path/"+ StringArgType.encodeArg("email", email)
                _route = path
            }
        override val route: String get() = _route
    }
}
