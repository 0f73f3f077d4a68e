package onboarding.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.SloText
import jp.nornevik.slo.R
import app.slo.SloTextStyle

/** Label of the OK button in the recording permissions dialog. */
val RecordingButtonLambda: @Composable RowScope.() -> Unit = {
    SloText(
        text = stringResource(R.string.text_dialog_option_ok),
        style = SloTextStyle.BUTTON,
    )
}
