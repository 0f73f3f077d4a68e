package app.login.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.ui.errordialog.ErrorDialogScreen
import destinations.LoginScreenDestination
import jp.nornevik.slo.R

/**
 * Tells that signing in failed (ErrorDialogScreen); OK returns to the login screen with nothing behind it.
 */
@Composable
fun LoginErrorDialogScreen(navController: NavController) = ErrorDialogScreen(
    navController,
    stringResource(R.string.text_sign_in_account_failed_title),
    stringResource(R.string.text_sign_in_account_failed_message),
) {
    navController.navigate(LoginScreenDestination.route) {
        popUpTo(0) { inclusive = true }
    }
}
