package app.profile.privacy

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
internal fun BlockedUsersScreenBody(
   navController: NavController,
) {
    // onBack pops one destination through RefreshBlockedUsersAction.
    SloNavigationBackAction(
      navController = navController,
      onBack = RefreshBlockedUsersAction(navController))
}
