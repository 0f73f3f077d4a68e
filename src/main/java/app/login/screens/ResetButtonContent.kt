/*
 * Draws the reset button's label from one of two string resources. The choice depends on a boolean
 * state that is read during composition, so when that state changes the label recomposes with the
 * other text.
 */
package app.login.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.ui.components.SloText
import jp.nornevik.slo.R
import app.slo.SloTextStyle
import androidx.compose.foundation.layout.RowScope

/**
 * The reset button's label: "sent" once the mail was asked for.
 */
@Composable
fun RowScope.ResetButtonContent(sentState: State<Boolean>) {
        SloText(
            text = stringResource(
                id = if (sentState.value) {
                    R.string.text_button_password_reset_sent
                } else {
                    R.string.text_button_password_reset
                },
            ),
            style = SloTextStyle.BUTTON,
        )
}
