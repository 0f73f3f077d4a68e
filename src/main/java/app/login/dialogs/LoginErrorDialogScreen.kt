package app.login.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloButton
import app.ui.components.SloText
import destinations.LoginScreenDestination
import jp.nornevik.slo.R

/**
 * Tells that signing in failed; OK returns to the login screen with nothing behind it.
 */
@Composable
fun LoginErrorDialogScreen(navController: NavController) {
    Column(
        modifier = Modifier
            .clip(SloTheme.shapes.dialog)
            .background(SloTheme.colors.background)
            .padding(SloTheme.dimensions.spacerLarge),
    ) {
        SloText(
            text = stringResource(R.string.text_sign_in_account_failed_title),
            modifier = Modifier.padding(bottom = SloTheme.dimensions.spacerMedium),
            style = SloTextStyle.H4,
        )
        SloText(
            text = stringResource(R.string.text_sign_in_account_failed_message),
            modifier = Modifier.fillMaxWidth().padding(bottom = SloTheme.dimensions.spacerLarge),
            style = SloTextStyle.BODY2,
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            SloButton(
                onClick = {
                    navController.navigate(LoginScreenDestination.route) {
                        popUpTo(0) { inclusive = true }
                    }
                },
                content = { SloText(text = stringResource(R.string.text_dialog_option_ok), style = SloTextStyle.BUTTON) },
            )
        }
    }
}
