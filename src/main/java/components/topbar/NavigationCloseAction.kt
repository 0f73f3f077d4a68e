/*
 * Renders a close icon button whose default action pops the back stack.
 */
package components.topbar

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * With a null navController and no onClick, a tap does nothing.
 */
@Composable
fun NavigationCloseAction(
	navController: NavController?,
	onClick: () -> Unit = { navController?.popBackStack() }
) {
	IconButton(onClick = onClick, content = ComposableSingletonsNavigationCloseActionKt.lambda)
}
