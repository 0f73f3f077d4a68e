package app.login.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.ui.components.SloText
import jp.nornevik.slo.R
import app.slo.SloTextStyle
import v.x0_2

class ResetButtonContent(
    val sentState: State<Boolean>
) : @Composable x0_2.() -> Unit{
    @Composable
    override fun invoke(buttonScope: x0_2) {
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
}
