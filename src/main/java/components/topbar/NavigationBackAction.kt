package components.topbar

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun NavigationBackAction(
	navController: NavController? = null,
	onBack: () -> Unit = {},
	// Pops the back stack when a controller is given, otherwise falls back to onBack
	onClick: () -> Unit = {
		navController?.popBackStack()
		if (navController == null) {
			// Skipped whenever a controller is given, even if popBackStack finds nothing to pop.
			onBack()
		}
	}
) {
	IconButton(onClick = onClick, content = ComposableSingletonsNavigationBackActionKt.lambda)
}
