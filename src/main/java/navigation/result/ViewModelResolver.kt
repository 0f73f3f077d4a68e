package navigation.result

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationSpec

/** The navigator that hands a result of the given type from this destination back to the one before. */
@Composable
inline fun <reified R> DestinationScope<*>.rememberViewModelResolver(
    destination: DestinationSpec<*>,
    resultType: Class<R>,
    navController: NavController
): ResultBackNavigator<R> = resultBackNavigator<R>()
