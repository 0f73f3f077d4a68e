/*
 * Describes the onboarding voice registration screen as a navigation destination with three
 * arguments: a nullable question index, a Float page offset and a Boolean current-page flag.
 * Navigation starts from either invoke overload, and both build a RegisterVoiceRoute Direction.
 * When the screen is shown, argsFrom rebuilds NavArgs from the back stack entry or from saved
 * state, and Content passes those values to RegisterVoiceScreen. Each argument name appears in the
 * route template, in arguments and in both argsFrom methods, so renaming one means changing all
 * four places. The operator invoke, NavArgs and the argument builders use the same defaults: null,
 * 0f and false.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType as BooleanArgType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsFloatNavType as FloatArgType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType as IntArgType
import app.nav.destination.ProxyDestinationRule
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import onboarding.screens.RegisterVoiceScreen

object RegisterVoiceScreenDestination :
    Destination<RegisterVoiceScreenDestination.NavArgs> {
    /** The object itself, as the Java route classes read it. */
    @JvmField val instance = this


    /**
     * All three arguments sit in the query part, so a route with none of them still matches, and
     * the defaults declared in the builders fill in the values.
     */
    override val route: String =
        "register_voice_screen?previousQuestionIndex={previousQuestionIndex}&pageOffset={pageOffset}&currentPage={currentPage}"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle = ProxyDestinationRule

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument(
                name = "previousQuestionIndex",
                builder = PreviousQuestionIndexArgument.instance,
            ),
            navArgument(
                name = "pageOffset",
                builder = PageOffsetArgument.instance,
            ),
            navArgument(
                name = "currentPage",
                builder = CurrentPageArgument.instance,
            ),
        )

    override fun invoke(
        navArgs: NavArgs,
    ): Direction = RegisterVoiceRoute(
        navArgs.previousQuestionIndex,
        navArgs.pageOffset,
        navArgs.currentPage,
    )

    /**
     * Lets callers supply only some arguments; for example, invoke(pageOffset = 0.5f) builds a
     * route with null, 0.5f and false.
     */
    operator fun invoke(
        previousQuestionIndex: Int? = null,
        pageOffset: Float = 0f,
        currentPage: Boolean = false,
    ): Direction = RegisterVoiceRoute(
        previousQuestionIndex,
        pageOffset,
        currentPage,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The cast requires the controller in scope to be a NavHostController at runtime; any
        // other kind throws ClassCastException before the screen is composed.
        RegisterVoiceScreen(
            navController as androidx.navigation.NavHostController,
            previousQuestionIndex = navArgs.previousQuestionIndex,
            pageOffset = navArgs.pageOffset,
            currentPage = navArgs.currentPage,
        )
    }

    /**
     * previousQuestionIndex falls back to null when it is missing or of another type. pageOffset
     * and currentPage throw RuntimeException when the bundle has no Float or Boolean under their
     * names. For example, a bundle holding pageOffset as a Double would fail the Float cast and
     * throw.
     */
    override fun argsFrom(
        navBackStackEntry: NavBackStackEntry,
    ): NavArgs = NavArgs(
        previousQuestionIndex = navBackStackEntry.arguments?.get("previousQuestionIndex") as? Int,
        pageOffset = navBackStackEntry.arguments?.get("pageOffset") as? Float
            ?: throw RuntimeException("'pageOffset' argument is not mandatory and not nullable but was not present!"),
        currentPage = navBackStackEntry.arguments?.get("currentPage") as? Boolean
            ?: throw RuntimeException("'currentPage' argument is not mandatory and not nullable but was not present!"),
    )

    /**
     * Applies the same rules as the back stack version, reading each key as Any from the
     * SavedStateHandle before the safe cast.
     */
    override fun argsFrom(
        savedStateHandle: SavedStateHandle,
    ): NavArgs = NavArgs(
        previousQuestionIndex = savedStateHandle.get<Any>("previousQuestionIndex") as? Int,
        pageOffset = savedStateHandle.get<Any>("pageOffset") as? Float
            ?: throw RuntimeException("'pageOffset' argument is not mandatory and not nullable but was not present!"),
        currentPage = savedStateHandle.get<Any>("currentPage") as? Boolean
            ?: throw RuntimeException("'currentPage' argument is not mandatory and not nullable but was not present!"),
    )

    class PreviousQuestionIndexArgument :
            ((NavArgumentBuilder) -> Unit) {

        override fun invoke(
            navArgumentBuilder: NavArgumentBuilder,
        ) {
            // Setting nullable together with a null default lets navigation omit the question
            // index entirely.
            navArgumentBuilder.apply {
                type = IntArgType
                nullable = true
                defaultValue = null
            }
        }

        companion object {
            val instance: PreviousQuestionIndexArgument = PreviousQuestionIndexArgument()
        }

    }


    class PageOffsetArgument :
            ((NavArgumentBuilder) -> Unit) {

        override fun invoke(
            navArgumentBuilder: NavArgumentBuilder,
        ) {
            // The builder leaves nullable unset, so pageOffset has no null value, and 0f fills in
            // when the route omits it.
            navArgumentBuilder.apply {
                type = FloatArgType
                defaultValue = 0f
            }
        }

        companion object {
            val instance: PageOffsetArgument = PageOffsetArgument()
        }

    }


    class CurrentPageArgument :
            ((NavArgumentBuilder) -> Unit) {

        override fun invoke(
            navArgumentBuilder: NavArgumentBuilder,
        ) {
            // As with pageOffset, the argument is not marked nullable, and false is used when the
            // route leaves currentPage out.
            navArgumentBuilder.apply {
                type = BooleanArgType
                defaultValue = false
            }
        }

        companion object {
            val instance: CurrentPageArgument = CurrentPageArgument()
        }

    }


    data class NavArgs(
        val previousQuestionIndex: Int? = null,
        val pageOffset: Float = 0f,
        val currentPage: Boolean = false,
    )

    override val baseRoute: String
        get() = "register_voice_screen"
}
