package destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator

// Names the destinations use for members of compose-destinations' DestinationScope.

/** The destination's arguments, read from its back stack entry. */
val <T> DestinationScope<T>.args: T get() = navArgs

/** The back stack entry that owns this destination's results. */
fun DestinationScope<*>.owner(): NavBackStackEntry = navBackStackEntry

/** The nav controller that pops this destination. */
fun DestinationScope<*>.navigator(): NavController = navController

/** A navigator that hands a result of type [R] from [owner] back to the previous destination. */
@Composable
inline fun <reified R> DestinationScope<*>.resolve(owner: NavBackStackEntry, navigator: NavController): ResultBackNavigator<R> =
    resultBackNavigator<R>()

/** Route name the older route builders read. */
val TypedDestination<*>.name: String get() = baseRoute

/** The education dialog's route under the name its destination uses. */
typealias ProfileEducationRoute = ProfileEducationDialogRoute

/** Encodes a string argument for a route, as the app's own string arg type does. */
fun com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType.encodeArg(argName: String, arg: String?): String =
    app.nav.argtypes.StringArgType.encodeArg(argName, arg)
