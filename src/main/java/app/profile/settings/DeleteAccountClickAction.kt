/*
 * A () -> Unit click handler that navigates the given NavController to the delete-account screen
 * on every call.
 */
package app.profile.settings

import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.navigate
import destinations.DeleteAccountScreenDestination

public class DeleteAccountClickAction(
  private val navController: NavController,
) : () -> Unit {
  public override operator fun invoke() {
    navController.navigate(DeleteAccountScreenDestination)
  }
}
