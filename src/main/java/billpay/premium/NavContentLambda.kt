/*
 * Supplies the top bar's navigation icon as a back action bound to the given NavController.
 */
package billpay.premium

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import components.topbar.NavigationBackAction

@Composable
internal fun NavContentLambda(
    navController: NavController,
) {
    NavigationBackAction(navController = navController)
}
