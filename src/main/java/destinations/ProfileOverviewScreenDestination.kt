/*
 * Describes the profile overview destination, which carries a required User in the path and a
 * Boolean flag in the query. ProfileOverviewRoute serializes both into a route string through
 * UserNavArgReader.userNavType, and invoke builds that route from raw values or from NavArgs. The
 * argsFrom functions rebuild NavArgs from a SavedStateHandle or a back stack entry, using the same
 * nav type and argument names. Content then shows ProfileOverviewScreen with the user and passes
 * the flag as isSheetVisible.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import app.profile.overview.ProfileOverviewScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import jp.nornevik.slo.common.models.User
import post.navigation.types.UserNavArgReader
import styles.DefaultScreenStyle

object ProfileOverviewScreenDestination:
    TypedRoute<ProfileOverviewScreenDestination.NavArgs> {

    class ProfileOverviewRoute(
        user: User,
        shouldShowLikeAndSkipFab: Boolean
    ): Direction {
        override val route: String

        init {
            // "%02null%03" marks a null argument value in the route
            val likeAndSkipFab: Boolean? = shouldShowLikeAndSkipFab
            // The user is written as a path segment, so its serialized form must be readable by
            // the same userNavType that argsFrom uses. For example, user U with flag true gives
            // profile_overview_screen/<serialized U>?shouldShowLikeAndSkipFab=true.
            route = "${ProfileOverviewScreenDestination.baseRoute}/${UserNavArgReader.userNavType.serializeValue(user)}" +
                "?shouldShowLikeAndSkipFab=${likeAndSkipFab?.toString() ?: "%02null%03"}"
        }
    }

    data class NavArgs(
        val user: User,
        val shouldShowLikeAndSkipFab: Boolean = false,
    )

    operator fun invoke(
        user: User,
        shouldShowLikeAndSkipFab: Boolean = false
    ): Direction = ProfileOverviewRoute(
        user,
        shouldShowLikeAndSkipFab
    )

    override fun invoke(navArgs: NavArgs): Direction =
        invoke(navArgs.user, navArgs.shouldShowLikeAndSkipFab)

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val user = UserNavArgReader.userNavType.get(savedStateHandle, "user")
            ?: throw RuntimeException("'user' argument is mandatory, but was not present!")
        /**
         * Unlike startIndex in the education dialog, a missing or non-Boolean value here throws
         * instead of falling back to false, so the argument must be present in the saved state.
         */
        val shouldShowLikeAndSkipFab = savedStateHandle.get<Any>("shouldShowLikeAndSkipFab") as? Boolean
            ?: throw RuntimeException("'shouldShowLikeAndSkipFab' argument is not mandatory and not nullable but was not present!")
        return NavArgs(user, shouldShowLikeAndSkipFab)
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        val user = UserNavArgReader.userNavType.get(navBackStackEntry, "user")
            ?: throw RuntimeException("'user' argument is mandatory, but was not present!")
        val shouldShowLikeAndSkipFab = navBackStackEntry.arguments?.get("shouldShowLikeAndSkipFab") as? Boolean
            ?: throw RuntimeException("'shouldShowLikeAndSkipFab' argument is not mandatory and not nullable but was not present!")
        return NavArgs(user, shouldShowLikeAndSkipFab)
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {

        val navController = this.navController
        val navArgs = this.navArgs

        ProfileOverviewScreen(
            navController = navController,
            user = navArgs.user,
            isSheetVisible = navArgs.shouldShowLikeAndSkipFab
        )
    }

    /**
     * The argument names here must match the placeholders in route and the keys read in argsFrom.
     * The flag's default of false lets a route leave out that query parameter.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("user") {
                type = UserNavArgReader.userNavType
            },
            navArgument("shouldShowLikeAndSkipFab") {
                type = DestinationsBooleanNavType
                defaultValue = false
            }
        )

    override val style: DestinationStyle = DefaultScreenStyle

    override val baseRoute = "profile_overview_screen"

    override val route = "profile_overview_screen/{user}?shouldShowLikeAndSkipFab={shouldShowLikeAndSkipFab}"
}
