/*
 * Describes the match screen as a navigation destination with two optional User arguments,
 * currentUser and matchedUser, both typed by UserNavArgReader.userNavType. Callers build a
 * Direction through either invoke overload, arguments declares both values to the navigation
 * graph, both argsFrom overloads read them back under the same keys, and Content hands them to
 * MatchScreen. The key strings in route, arguments and both argsFrom overloads must stay
 * identical, or a value stored under one name is read as null under another.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import jp.nornevik.slo.common.models.User
import app.home2.MatchScreen
import post.navigation.types.UserNavArgReader
import app.nav.destination.WrappedDestinationRule
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder

/**
 * Destination for [app.home2.MatchScreen]
 */
object MatchScreenDestination : Destination<MatchScreenDestination.NavArgs> {
    private val argsSerializer = WrappedDestinationRule
    /**
     * Both users are query parameters, so a bare match_screen with neither user also matches this
     * route.
     */
    override val route = "match_screen?currentUser={currentUser}&matchedUser={matchedUser}"

    /**
     * Both fields are nullable to agree with the nullable = true flag set in each argument
     * builder.
     */
    data class NavArgs(
        val currentUser: User?, val matchedUser: User?
    )

    /**
     * Passed to navArgument in arguments; setting nullable = true lets a null user be passed
     * through the route.
     */
    object CurrentUserArgument : (NavArgumentBuilder) -> Unit {
        override fun invoke(builder: NavArgumentBuilder) {
            return builder.run {
                type = UserNavArgReader.userNavType
                nullable = true
            }
        }
    }

    object MatchedUserArgument : (NavArgumentBuilder) -> Unit {
        override fun invoke(builder: NavArgumentBuilder) {
            return builder.run {
                type = UserNavArgReader.userNavType
                nullable = true
            }
        }
    }

    /**
     * Each value is decoded by the same nav type that declared it, so the read matches the way the
     * value was written.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            currentUser = UserNavArgReader.userNavType.get(
                savedStateHandle, "currentUser"
            ),
            matchedUser = UserNavArgReader.userNavType.get(
                savedStateHandle, "matchedUser"
            )
        )
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        return NavArgs(
            currentUser = UserNavArgReader.userNavType.get(
                navBackStackEntry, "currentUser"
            ),
            matchedUser = UserNavArgReader.userNavType.get(
                navBackStackEntry, "matchedUser"
            )
        )
    }

    override operator fun invoke(navArgs: NavArgs): com.ramcosta.composedestinations.spec.Direction {
        return invoke(
            currentUser = navArgs.currentUser, matchedUser = navArgs.matchedUser
        )
    }

    /**
     * Both invoke overloads end here, so a NavArgs and a pair of users build the same kind of
     * route object.
     */
    operator fun invoke(currentUser: User?, matchedUser: User?): com.ramcosta.composedestinations.spec.Direction {
        return MatchRoute(currentUser, matchedUser)
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        val navArgs = navArgs
        // matchedUser reaches the screen as its opponent parameter, together with the scope's
        // navController.
        MatchScreen(navController,
            currentUser = navArgs.currentUser,
            opponent = navArgs.matchedUser)
    }

    override val baseRoute: String get() = "match_screen"

    /**
     * The style is the object held in argsSerializer, not a library default.
     */
    override val style: com.ramcosta.composedestinations.spec.DestinationStyle get() = argsSerializer

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument(
            name = "currentUser",
            builder = CurrentUserArgument
        ), navArgument(
            name = "matchedUser",
            builder = MatchedUserArgument
        )
    )

    override val deepLinks: List<NavDeepLink> get() = emptyList()
}
