/*
 * Registers the marriage dialog screen as a navigation destination that carries one optional Int,
 * startIndex. invoke turns a start index into a Direction, arguments declares the index to the
 * graph as a nullable Int, argsFrom reads it back, and Content forwards it to
 * ProfileMarriageDialogScreen. The destination's style comes from ProfileDialogFactory through
 * argsSerializer.
 */
package destinations

import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.profile.dialogs.ProfileDialogFactory
import app.profile.dialogs.ProfileMarriageDialogScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder

/**
 * Destination for [app.profile.dialogs.ProfileMarriageDialogScreen]
 */
object ProfileMarriageDialogScreenDestination : Destination<ProfileMarriageDialogScreenDestination.NavArgs> {
    private val argsSerializer = ProfileDialogFactory
    /**
     * startIndex is a query parameter, so profile_marriage_dialog_screen on its own also matches
     * this route.
     */
    override val route = "profile_marriage_dialog_screen?startIndex={startIndex}"

    data class NavArgs(
        val startIndex: Int?
    )

    /**
     * The index is typed as an Int and marked nullable, which agrees with the Int? field in
     * NavArgs.
     */
    object StartIndexArgument : (NavArgumentBuilder) -> Unit {
        override fun invoke(builder: NavArgumentBuilder) {
            return builder.run {
                type = DestinationsIntNavType
                nullable = true
            }
        }
    }

    /**
     * The safe cast turns an absent key, or a value of another type, into null instead of
     * throwing. For example, a stored 2 gives NavArgs(2) and a missing entry gives NavArgs(null).
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            startIndex = savedStateHandle.get<Any>("startIndex") as? Int
        )
    }

    /**
     * Same rule as above, read from the entry's Bundle; a null arguments Bundle also yields a null
     * index.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        return NavArgs(
            startIndex = navBackStackEntry.arguments?.get("startIndex") as? Int
        )
    }

    override operator fun invoke(navArgs: NavArgs): com.ramcosta.composedestinations.spec.Direction {
        return invoke(
            startIndex = navArgs.startIndex
        )
    }

    operator fun invoke(startIndex: Int?): com.ramcosta.composedestinations.spec.Direction {
        return ProfileMarriageDialogRoute(startIndex)
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        // The index reaches the screen through its parameter named marriage; the cast only
        // restates the scope's NavArgs type.
        ProfileMarriageDialogScreen(navController,
            marriage = (navArgs as NavArgs).startIndex)
    }

    override val baseRoute: String get() = "profile_marriage_dialog_screen"

    override val style: com.ramcosta.composedestinations.spec.DestinationStyle get() = argsSerializer

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument(
            name = "startIndex",
            builder = StartIndexArgument
        )
    )

    override val deepLinks: List<NavDeepLink> get() = emptyList()
}
