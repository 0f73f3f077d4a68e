/*
 * Registers the report-user screen as a destination whose single mandatory argument is a whole
 * User object. When navigating, UserNavArgReader.userNavType serializes the user into the route
 * through ReportUserRoute, and both argsFrom overloads use it to read the user back. Content hands
 * the user, the navController and a User-typed result back navigator to ReportUserScreen. Callers
 * can navigate with either NavArgs or a User directly.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.nav.destination.ProxyDestinationRule
import app.safetytools.ui.ReportUserScreen
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import jp.nornevik.slo.common.models.User
import post.navigation.types.UserNavArgReader

public object ReportUserScreenDestination :
    TypedDestination<ReportUserScreenDestination.NavArgs> {
    @androidx.compose.runtime.Composable
    override fun DestinationScope<NavArgs>.Content() {
        val flaggedUser = navArgs.flaggedUser
        // resultBackNavigator<User>() lets the screen return a User to the destination that opened
        // it when navigating back.
        ReportUserScreen(navController, resultBackNavigator<User>(), flaggedUser = flaggedUser)
    }

    public override fun invoke(navArgs: NavArgs): Direction {
        // Unwraps NavArgs and delegates to the User overload, so both entry points build the same
        // route.
        return invoke(navArgs.flaggedUser)
    }

    public operator fun invoke(flaggedUser: User): Direction {
        return ReportUserRoute(flaggedUser)
    }

    /**
     * The same nav type that serialized the user reads it back here. A missing key throws rather
     * than producing a null user.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            flaggedUser = UserNavArgReader.userNavType.get(savedStateHandle, "flaggedUser")
                ?: throw RuntimeException("'flaggedUser' argument is mandatory, but was not present!")
        )
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        return NavArgs(
            flaggedUser = UserNavArgReader.userNavType.get(navBackStackEntry, "flaggedUser")
                ?: throw RuntimeException("'flaggedUser' argument is mandatory, but was not present!")
        )
    }

    public override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("flaggedUser") {
                type = UserNavArgReader.userNavType
            }
        )

    public override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    public override val route: String = "report_user_screen/{flaggedUser}"
    public override val baseRoute: String = "report_user_screen"
    public override val style: DestinationStyle = ProxyDestinationRule

    public data class NavArgs(val flaggedUser: User)

    // Direction whose route carries the serialized flagged user
    public class ReportUserRoute(user: User) : Direction {
        /**
         * Appends the serialized user to baseRoute after a slash, which fills the {flaggedUser}
         * placeholder in route.
         */
        override val route: String =
            "${ReportUserScreenDestination.baseRoute}/${UserNavArgReader.userNavType.serializeValue(user)}"
    }
}
