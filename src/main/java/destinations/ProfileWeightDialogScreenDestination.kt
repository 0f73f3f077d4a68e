/*
 * Defines a dialog destination for ProfileWeightDialogScreen that takes an optional Int weight.
 * WeightArgument declares the argument as a nullable Int. Both argsFrom overloads read it back and
 * turn a missing value or a value of another type into null. Content passes that value to the
 * screen as initialWeight.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType as IntArgType
import com.ramcosta.composedestinations.spec.Direction as DestinationFactory
import com.ramcosta.composedestinations.spec.DestinationStyle
import app.profile.dialogs.ProfileDialogFactory
import app.profile.dialogs.ProfileWeightDialogScreen
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope

public object ProfileWeightDialogScreenDestination : TypedRoute<ProfileWeightDialogScreenDestination.NavArgs> {
    /** The object itself, as the Java route classes read it. */
    @JvmField val instance = this

	/**
	 * The weight is a query parameter rather than a path segment, which suits the optional
	 * argument that WeightArgument declares.
	 */
	override val route: String = buildString {
		append("profile_weight_dialog_screen")
		append("?")
		append("currentWeight")
		append("=")
		append("{currentWeight}")
	}
	public override val style: DestinationStyle = ProfileDialogFactory
	public override val baseRoute: String = "profile_weight_dialog_screen"
	public override val deepLinks: List<NavDeepLink> = emptyList()
	public override val arguments: List<NamedNavArgument> =
			listOf(navArgument("currentWeight", WeightArgument))

	public override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
		// The safe cast turns a missing key or a non-Int value into null instead of throwing, so
		// this argument never makes argsFrom fail.
		val weight = savedStateHandle.get<Any?>("currentWeight") as? Int
		return NavArgs(currentWeight = weight)
	}

	@Composable
	override fun DestinationScope<NavArgs>.Content() {
		val weight = navArgs.currentWeight
		ProfileWeightDialogScreen(
				navController = navController,
				initialWeight = weight,
		)
	}

	public override operator fun invoke(navArgs: NavArgs): DestinationFactory =
			ProfileWeightDialogRoute(navArgs.currentWeight)

	public override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
		val bundle = navBackStackEntry.arguments
		// arguments may be null on the entry; the ?. and the as? make both that case and a missing
		// key give currentWeight = null.
		val weight = bundle?.get("currentWeight") as? Int
		return NavArgs(currentWeight = weight)
	}

	public data class NavArgs(
			public val currentWeight: Int?,
	)

	/**
	 * nullable = true lets the Int argument carry null, and IntArgType supplies the parsing and
	 * serializing.
	 */
	public object WeightArgument : (NavArgumentBuilder) -> Unit {
		public override fun invoke(builder: NavArgumentBuilder): Unit {
			builder.type = IntArgType
			builder.nullable = true
		}
	}
}
