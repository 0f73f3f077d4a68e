package destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.DestinationSpec
import navigation.DestinationScope

// The avatar selection and its purchase dialog pass a result back under these names.

/** The entry the dialog's result goes back to (the library keys it on this destination). */
val DestinationScope<*>.parentEntry: NavBackStackEntry get() = navBackStackEntry

/** The purchase dialog's navigator back to the avatar selection, with its result or none (null). */
@Suppress("UNCHECKED_CAST")
@Composable
inline fun <reified R> DestinationScope<*>.viewModelHolderDialog(parentEntry: NavBackStackEntry, navController: NavController): ResultBackNavigator<R?> =
    resultBackNavigator<R>() as ResultBackNavigator<R?>

/** The avatar selection's recipient of the purchase dialog's result. */
@Composable
inline fun <reified D : DestinationSpec<*>, reified R> DestinationScope<*>.dialogResultRecipient(): ResultRecipient<D, R> =
    resultRecipient<D, R>()
