/*
 * Declares the destination for the profile personality traits screen, whose single argument is a
 * User carried inside the route string. UserNavArgReader supplies both the NavType that reads the
 * value back and the serializer that ProfilePersonalityTraitsRoute uses to write it, so the two
 * sides must stay paired. Callers build a Direction with invoke(User), and Content reads the same
 * User from navArgs to show the screen.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.nav.destination.ProxyDestinationRule
import app.profile.overview.ProfilePersonalityTraitsScreen
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import jp.nornevik.slo.common.models.User
import post.navigation.types.UserNavArgReader

internal object ProfilePersonalityTraitsScreenDestination :
    TypedRoute<ProfilePersonalityTraitsScreenDestination.NavArgs> {
  override val route = "profile_personality_traits_screen/{currentUser}"
  override val baseRoute = "profile_personality_traits_screen"
  override val style = ProxyDestinationRule
  override val deepLinks = emptyList<NavDeepLink>()
  override val arguments: List<NamedNavArgument>
    get() = listOf(
      navArgument("currentUser") {
        // argsFrom must read with this same custom NavType, or the stored value will not decode.
        type = UserNavArgReader.userNavType
      }
    )

  /**
   * Delegates to the operator overload, so both entry points produce the same route.
   */
  override fun invoke(navArgs: NavArgs): Direction =
    invoke(navArgs.currentUser)

  operator fun invoke(currentUser: User): Direction =
    ProfilePersonalityTraitsRoute(currentUser)

  /**
   * Throws a RuntimeException if no User can be read under the currentUser key; the
   * SavedStateHandle overload below follows the same rule.
   */
  override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
    val currentUser = UserNavArgReader.userNavType.get(navBackStackEntry, "currentUser")
      ?: throw RuntimeException("'currentUser' argument is mandatory, but was not present!")
    return NavArgs(currentUser)
  }

  override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
    val currentUser = UserNavArgReader.userNavType.get(savedStateHandle, "currentUser")
            ?: throw RuntimeException("'currentUser' argument is mandatory, but was not present!")
    return NavArgs(currentUser)
  }

  @Composable
  override fun DestinationScope<NavArgs>.Content() {
    val args: NavArgs = navArgs
    val currentUser = args.currentUser
    ProfilePersonalityTraitsScreen(
      navController = navController,
      currentUser = currentUser
    )
  }

  data class NavArgs(
    val currentUser: User
  )

  // Route path with the serialized user appended
  class ProfilePersonalityTraitsRoute(
    currentUser: User
  ) : Direction {
    /**
     * A user that serializes to S gives "profile_personality_traits_screen/S", which fills the
     * {currentUser} slot of the route template.
     */
    override val route: String =
      "profile_personality_traits_screen${"/"}${currentUser.let(UserNavArgReader::serializeValue)}"
  }
}
