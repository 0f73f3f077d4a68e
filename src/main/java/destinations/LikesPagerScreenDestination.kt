/*
 * Describes the likes pager screen as a navigation destination: its route template, argument
 * types, how arguments are read back and how a concrete route string is built. A caller gets a
 * route from invoke, which builds a LikesPagerRoute whose path fills in the template. argsFrom
 * rebuilds NavArgs from either a SavedStateHandle or a NavBackStackEntry, and Content passes them
 * to LikesPagerScreen. The user travels as a required path segment, and the tab index travels as a
 * query parameter with a declared default of 0.
 */
package destinations

import com.ramcosta.composedestinations.spec.Direction as DestinationFactory

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import androidx.navigation.NamedNavArgument as NavArgument
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType as IntArgType
import app.nav.destination.ProxyDestinationRule
import jp.nornevik.slo.common.models.User
import likes.LikesPagerScreen
import com.ramcosta.composedestinations.spec.DestinationStyle
import navigation.DestinationScope
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import post.navigation.types.UserNavArgReader

object LikesPagerScreenDestination : TypedRoute<LikesPagerScreenDestination.NavArgs> {
    /**
     * The path placeholder and the query key must match the names declared in arguments and the
     * keys read in argsFrom; renaming only one of them leaves that argument unread.
     */
    override val route: String
        get() = "likes_pager_screen/{currentUser}?startTabIndex={startTabIndex}"

    override val baseRoute: String
        get() = "likes_pager_screen"

    override val style: DestinationStyle
        get() = ProxyDestinationRule

    override val arguments: List<NavArgument>
        get() = listOf(
            app.ui.helpers.navArgument("currentUser")         {
                type = UserNavArgReader.userNavType

            },
            app.ui.helpers.navArgument("startTabIndex")         {
                type = IntArgType
                // Lets a route with no query part still resolve, with the tab index taken as 0.
                defaultValue = 0

            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        fun getCurrentUser(savedStateHandle: SavedStateHandle): User {
            return UserNavArgReader.userNavType.get(
                savedStateHandle,
                "currentUser"
            ) ?: throw RuntimeException("'currentUser' argument is mandatory, but was not present!")
        }

        fun getStartTabIndex(savedStateHandle: SavedStateHandle): Int {
            // Throws both when the key is missing and when the stored value is not an Int, so the
            // declared default of 0 is what keeps the query optional.
            return savedStateHandle.get<Any>("startTabIndex") as? Int
                ?: throw RuntimeException("'startTabIndex' argument is not mandatory and not nullable but was not present!")
        }

        return NavArgs(
            currentUser = getCurrentUser(savedStateHandle),
            startTabIndex = getStartTabIndex(savedStateHandle),
        )
    }

    override fun argsFrom(
        navBackStackEntry: NavBackStackEntry,
    ): NavArgs {
        fun getCurrentUser(navBackStackEntry: NavBackStackEntry): User {
            return UserNavArgReader.userNavType.get(
                navBackStackEntry,
                "currentUser"
            ) ?: throw RuntimeException("'currentUser' argument is mandatory, but was not present!")
        }

        fun getStartTabIndex(navBackStackEntry: NavBackStackEntry): Int {
            return navBackStackEntry.arguments?.get("startTabIndex") as? Int
                ?: throw RuntimeException("'startTabIndex' argument is not mandatory and not nullable but was not present!")
        }

        return NavArgs(
            currentUser = getCurrentUser(navBackStackEntry),
            startTabIndex = getStartTabIndex(navBackStackEntry),
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The destructuring follows the NavArgs declaration order: the user first, then the tab
        // index.
        val (currentUser, startTabIndex) = navArgs
        LikesPagerScreen(navController, currentUser, startTabIndex)
    }

    data class NavArgs(
        val currentUser: User,
        val startTabIndex: Int = 0,
    )

    class LikesPagerRoute(
        currentUser: User,
        startTabIndex: Int,
    ):DestinationFactory {
        /**
         * Built once per route object. For a tab index of 2 the path is likes_pager_screen, a
         * slash, the serialized user, then ?startTabIndex=2, which matches the route template.
         */
        private val path = LikesPagerScreenDestination.baseRoute +
                        "/" +
                        UserNavArgReader.userNavType.serializeValue(currentUser) +
                        "?startTabIndex=" + startTabIndex.toString()


        override val route: String get() = path
    }


    override operator fun invoke(navArgs: NavArgs): DestinationFactory =
        LikesPagerScreenDestination.invoke(
            currentUser = navArgs.currentUser,
            startTabIndex = navArgs.startTabIndex,
        )

    /**
     * The default of 0 matches the argument's declared default, so leaving it out opens the same
     * tab as a route with no query.
     */
    operator fun invoke(currentUser: User, startTabIndex: Int = 0): DestinationFactory = LikesPagerRoute(
        currentUser = currentUser,
        startTabIndex = startTabIndex,
    )

}
