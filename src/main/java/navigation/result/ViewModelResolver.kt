package navigation.result

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationSpec

/** The navigator through which [destination] hands a result of [resultType] back to the screen below it. */
@Composable
inline fun <reified R> DestinationScope<*>.rememberViewModelResolver(
    destination: DestinationSpec<*>,
    resultType: Class<R>,
    navController: NavController,
): ResultBackNavigator<R> = resultBackNavigator<R>()
