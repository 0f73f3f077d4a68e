/*
 * Shows the top bar back action, handing it the caller's back handler wrapped in a
 * CallbackInvoker.
 */
package profile.secretaccess

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import components.topbar.NavigationBackAction

@Composable
fun NavigationBarContent(
    navController: NavController,
    onBackClick: () -> Unit,
) {
    // Keyed on onBackClick, so a new wrapper is built only when a different callback instance is
    // passed.
    val navigateBackAction = remember(onBackClick) { CallbackInvoker(onBackClick) }

    NavigationBackAction(
        navController = navController,
        onClick = navigateBackAction
    )
}
