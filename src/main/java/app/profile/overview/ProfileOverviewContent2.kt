/*
 * Top-bar back action that only navigates up through NavigateUpAction, saving nothing first.
 */
package app.profile.overview

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import components.topbar.NavigationBackAction

@Composable
fun ProfileOverviewContent2(navController: NavController) {
    NavigationBackAction(
        navController,
        onClick = NavigateUpAction(navController = navController),
    )
}
