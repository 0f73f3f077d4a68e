/*
 * Draws nothing itself and, on entering composition, navigates on to the login error dialog
 * destination.
 */
package app.login.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import app.navigation.NavigationHelper
import destinations.LoginErrorDialogScreenDestination

@Composable
fun LoginErrorScreen(navController: NavController) {
    // The Unit key runs this once per entry into composition, not on each recomposition.
    LaunchedEffect(key1 = Unit) {
        NavigationHelper.navigate(
            navController,
            LoginErrorDialogScreenDestination,
        )
    }
}
