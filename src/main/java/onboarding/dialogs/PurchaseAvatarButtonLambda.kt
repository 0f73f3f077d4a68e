package onboarding.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.SloText
import jp.nornevik.slo.R
import app.slo.SloTextStyle
import app.slo.SloTheme

/** Label of the buy button in the purchase avatar dialog. */
val PurchaseAvatarButtonLambda: @Composable RowScope.() -> Unit = {
    SloText(
        text = stringResource(R.string.text_dialog_option_buy),
        color = SloTheme.colors.primary,
        style = SloTextStyle.BUTTON,
    )
}
