/*
 * Defines a navigation destination that opens ProfileInterestsScreen with one required User
 * argument. arguments binds the {currentUser} placeholder in route to UserNavArgReader.userNavType
 * through CurrentUserArgument. invoke and buildRoute produce a ProfileInterestsRoute that fills
 * the placeholder with the serialized user. On arrival, either argsFrom overload reads the user
 * back through the same nav type, and Content passes it to the screen with navController.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.spec.Direction as DestinationFactory
import com.ramcosta.composedestinations.spec.DestinationStyle
import app.nav.destination.ProxyDestinationRule
import app.profile.edit.ProfileInterestsScreen
import jp.nornevik.slo.common.models.User
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import post.navigation.types.UserNavArgReader

public object ProfileInterestsScreenDestination : TypedRoute<ProfileInterestsScreenDestination.NavArgs> {
	/**
	 * The name in braces must match the name given to navArgument in arguments and the key read in
	 * both argsFrom overloads, or the value is not found and argsFrom throws.
	 */
	override val route: String = buildString {
		append("profile_interests_screen")
		append("/")
		append("{currentUser}")
	}
	public override val style: DestinationStyle = ProxyDestinationRule
	public override val baseRoute: String = "profile_interests_screen"
	public override val deepLinks: List<NavDeepLink> = emptyList()
	public override val arguments: List<NamedNavArgument> =
			listOf(navArgument("currentUser", CurrentUserArgument))

	/**
	 * A missing or null user throws instead of falling back to a default, so the returned NavArgs
	 * always holds a non-null User.
	 */
	public override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
		val currentUser = UserNavArgReader.userNavType.get(savedStateHandle, "currentUser")
				?: throw
				RuntimeException("'currentUser' argument is mandatory, but was not present!")
		return NavArgs(currentUser = currentUser)
	}

	@Composable
	override fun DestinationScope<NavArgs>.Content(
			dependenciesContainerBuilder: @Composable
			DependenciesContainerBuilder<NavArgs>.() -> Unit) {
		val currentUser = navArgs.currentUser
		ProfileInterestsScreen(
				navController = navController,
				currentUser = currentUser,
		)
	}

	/**
	 * Delegates to buildRoute so both entry points produce the same route string.
	 */
	public override operator fun invoke(navArgs: NavArgs): DestinationFactory =
			buildRoute(navArgs.currentUser)

	/**
	 * Works the same way as the SavedStateHandle overload but reads from a back stack entry; both
	 * must change together if the argument changes.
	 */
	public override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
		val currentUser = UserNavArgReader.userNavType.get(navBackStackEntry, "currentUser")
				?: throw
				RuntimeException("'currentUser' argument is mandatory, but was not present!")
		return NavArgs(currentUser = currentUser)
	}

	public fun buildRoute(currentUser: User): DestinationFactory {
		return ProfileInterestsRoute(currentUser)
	}

	public data class NavArgs(
			public val currentUser: User,
	)

	/**
	 * Setting the type here lets the library parse the route segment with the same nav type that
	 * ProfileInterestsRoute used to serialize it.
	 */
	public object CurrentUserArgument : (NavArgumentBuilder) -> Unit {
		public override fun invoke(builder: NavArgumentBuilder): Unit {
			builder.type = UserNavArgReader.userNavType
		}
	}

	public class ProfileInterestsRoute(
			currentUser: User,
	) : DestinationFactory {
		/**
		 * Concrete route, for example "profile_interests_screen/" followed by
		 * UserNavArgReader.userNavType.serializeValue(currentUser). It has to stay parseable by the "{currentUser}"
		 * pattern in route.
		 */
		public override val route: String = buildString {
			append(ProfileInterestsScreenDestination.name)
			append("/")
			append(UserNavArgReader.userNavType.serializeValue(currentUser))
		}
	}
}
