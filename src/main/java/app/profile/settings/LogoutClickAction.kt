/*
 * A () -> Unit click handler that sends the given NavController to the logout confirmation dialog
 * instead of logging out itself.
 */
package app.profile.settings

import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.navigate
import destinations.LogoutConfirmationDialogScreenDestination

public class LogoutClickAction(
  private val navController: NavController,
) : () -> Unit {
  public override operator fun invoke() {
    navController.navigate(LogoutConfirmationDialogScreenDestination)
  }
}
