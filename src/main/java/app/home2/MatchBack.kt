package app.home2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import destinations.HomeScreenDestination

/** System back on the match screen runs onBackPressed. */
@Composable
fun BackPressHandler(onBackPressed: () -> Unit) = BackHandler(onBack = onBackPressed)

/** Pops every screen above Home, leaving Home on top. */
fun popToHome(navController: NavController) {
    navController.popBackStack(HomeScreenDestination.route, inclusive = false)
}
