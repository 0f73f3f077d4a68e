/*
 * Registers the profile "about me" screen as a destination carrying one mandatory User argument.
 * Navigation goes through invoke(currentUser), which serializes the user with
 * UserNavArgReader.userNavType into the path segment matched by the "{currentUser}" placeholder in
 * route. On arrival, argsFrom reads the user back with the same nav type into NavArgs, and Content
 * passes it to ProfileAboutMeScreen. Both ends must use the same nav type for the round trip to
 * work.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.nav.destination.ProxyDestinationRule
import post.navigation.types.UserNavArgReader
import app.profile.edit.ProfileAboutMeScreen
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import jp.nornevik.slo.common.models.User

object ProfileAboutMeScreenDestination : TypedDestination<ProfileAboutMeScreenDestination.NavArgs> {

    override val baseRoute: String
        get() = "profile_about_me_screen"

    /**
     * The placeholder name must match the navArgument name and the key passed to get in both
     * argsFrom overloads.
     */
    override val route: String = "profile_about_me_screen/{currentUser}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("currentUser") {
                type = UserNavArgReader.userNavType
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle = ProxyDestinationRule

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        // A missing argument throws instead of building NavArgs without a user.
        val user = UserNavArgReader.userNavType.get(navBackStackEntry, "currentUser")
            ?: throw RuntimeException("'currentUser' argument is mandatory, but was not present!")
        return NavArgs(user)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val user = UserNavArgReader.userNavType.get(savedStateHandle, "currentUser")
            ?: throw RuntimeException("'currentUser' argument is mandatory, but was not present!")
        return NavArgs(user)
    }

    /**
     * Delegates to the User overload, so both entry points produce the same route string.
     */
    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.currentUser)

    // The serialized user is appended to the base route as a path segment
    operator fun invoke(currentUser: User): Direction = object : Direction {
        override val route: String = "$baseRoute/${UserNavArgReader.userNavType.serializeValue(currentUser)}"
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        ProfileAboutMeScreen(
            navController,
            currentUser = navArgs.currentUser
        )
    }

    data class NavArgs(
        val currentUser: User,
    )
}
