/*
 * Top-bar back control for the blocked-users screen; pressing it runs RefreshBlockedUsersAction,
 * which calls navigateUp on navController.
 */
package app.profile.privacy

import components.topbar.NavigationBackAction

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
internal fun BlockedUsersScreenBody(
   navController: NavController,
) {
    NavigationBackAction(
      navController = navController,
      onBack = RefreshBlockedUsersAction(navController))
}
