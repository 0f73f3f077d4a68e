package buttons

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import components.topbar.NavigationBackAction

/** The top bar's back button under the name the login screens call it by. */
@Composable
fun BackButton(navController: NavController? = null, onBack: () -> Unit = {}) =
    NavigationBackAction(navController = navController, onBack = onBack)
