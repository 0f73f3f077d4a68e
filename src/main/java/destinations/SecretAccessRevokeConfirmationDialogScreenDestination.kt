/*
 * Defines a dialog destination that asks the user to confirm revoking secret access, carrying a
 * SecretAccessRequest and a User as two path segments. RequestArgument and UserArgument bind those
 * segments to SecretAccessRequestNavType and UserNavArgReader.userNavType. invoke and buildRoute
 * build a SecretAccessRevokeRoute that serializes both values into the concrete route. Either
 * argsFrom overload decodes them back and throws if either is missing. Content passes them, with
 * navController, to SecretAccessRevokeDialog, which is shown with SecretAccessRevokeDialogStyle.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.mapping.UserMapper
import app.model.SecretAccessRequest
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.spec.Direction as DestinationFactory
import com.ramcosta.composedestinations.spec.DestinationStyle
import jp.nornevik.slo.common.models.User
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import post.navigation.types.SecretAccessRequestNavType
import post.navigation.types.UserNavArgReader
import profile.secretaccess.SecretAccessRevokeDialog
import profile.secretaccess.SecretAccessRevokeDialogStyle

public object SecretAccessRevokeConfirmationDialogScreenDestination :
		TypedRoute<SecretAccessRevokeConfirmationDialogScreenDestination.NavArgs> {
	/**
	 * The segment order, request then user, must match the order in which SecretAccessRevokeRoute
	 * appends them; otherwise each value would be parsed by the other argument's nav type.
	 */
	override val route: String = buildString {
		append("secret_access_revoke_confirmation_dialog_screen")
		append("/")
		append("{request}")
		append("/")
		append("{user}")
	}
	public override val style: DestinationStyle = SecretAccessRevokeDialogStyle
	public override val baseRoute: String = "secret_access_revoke_confirmation_dialog_screen"
	public override val deepLinks: List<NavDeepLink> = emptyList()
	public override val arguments: List<NamedNavArgument> = listOf(navArgument("request", RequestArgument),
			navArgument("user", UserArgument))

	/**
	 * The request is read with a plain typed get, while the user goes through its nav type. Either
	 * one missing throws, so NavArgs never holds an absent request or user.
	 */
	public override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
		val request = savedStateHandle.get<SecretAccessRequest>("request")
				?: throw RuntimeException("'request' argument is mandatory, but was not present!")
		val user = UserNavArgReader.userNavType.get(savedStateHandle, "user")
				?: throw
				RuntimeException("'user' argument is mandatory, but was not present!")
		return NavArgs(request = request, user = user)
	}

	@Composable
	override fun DestinationScope<NavArgs>.Content(
			dependenciesContainerBuilder: @Composable
			DependenciesContainerBuilder<NavArgs>.() -> Unit) {
		val request = navArgs.request
		val user = navArgs.user
		SecretAccessRevokeDialog(
				navController = navController,
				request = request,
				user = user,
		)
	}

	public override operator fun invoke(navArgs: NavArgs): DestinationFactory =
			buildRoute(navArgs.request, navArgs.user)

	/**
	 * The back stack overload reads the request through SecretAccessRequestNavType.fromBackStack
	 * instead of a typed get; the two overloads must keep agreeing on the key "request".
	 */
	public override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
		val request = SecretAccessRequestNavType.fromBackStack(navBackStackEntry, "request")
				?: throw RuntimeException("'request' argument is mandatory, but was not present!")
		val user = UserNavArgReader.userNavType.get(navBackStackEntry, "user")
				?: throw
				RuntimeException("'user' argument is mandatory, but was not present!")
		return NavArgs(request = request, user = user)
	}

	/**
	 * Builds the same route as invoke, for callers that hold the two values rather than a NavArgs.
	 */
	public fun buildRoute(request: SecretAccessRequest, user: User): DestinationFactory {
		return SecretAccessRevokeRoute(request, user)
	}

	public data class NavArgs(
			public val request: SecretAccessRequest,
			public val user: User,
	)

	/**
	 * Sets the nav type that parses the request segment; it must be the type whose serializer
	 * encodes the request in SecretAccessRevokeRoute.
	 */
	public object RequestArgument : (NavArgumentBuilder) -> Unit {
		public override fun invoke(builder: NavArgumentBuilder): Unit {
			builder.type = SecretAccessRequestNavType
		}
	}

	/**
	 * Uses the same user nav type as the get calls in both argsFrom overloads and the
	 * serializeValue call in SecretAccessRevokeRoute.
	 */
	public object UserArgument : (NavArgumentBuilder) -> Unit {
		public override fun invoke(builder: NavArgumentBuilder): Unit {
			builder.type = UserNavArgReader.userNavType
		}
	}

	public class SecretAccessRevokeRoute(
			request: SecretAccessRequest,
			user: User,
	) : DestinationFactory {
		/**
		 * Result: name, "/", the request serialized by SecretAccessRequestNavType.serializer and
		 * passed through UserMapper.encode, "/", then UserNavArgReader.userNavType.serializeValue(user).
		 */
		public override val route: String = buildString {
			append(SecretAccessRevokeConfirmationDialogScreenDestination.name)
			append("/")
			// "%02null%03" marks a null argument in the route
			append(
					if (request == null) "%02null%03"
					else
					encodeForRoute(SecretAccessRequestNavType.serializer.encodeToString(request)))
			// The user segment is written with userNavType.serializeValue, the counterpart of the
			// get calls in argsFrom.
			append("/")
			append(UserNavArgReader.userNavType.serializeValue(user))
		}
	}
}
