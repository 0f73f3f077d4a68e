/*
 * Holds the upgrade button's label as a reusable composable lambda in RowScope, so the dialog
 * screen can pass it straight to SloButton as its content.
 */
package app.subscription.dialog

import androidx.compose.runtime.Composable
import app.ui.components.SloText
import app.slo.SloTextStyle
import androidx.compose.ui.res.stringResource
import jp.nornevik.slo.R
import androidx.compose.foundation.layout.RowScope

object PremiumOnlyDialogComposables {
    val upgradeButtonContent: @Composable RowScope.() -> Unit = @Composable {
        SloText(
            text = stringResource(R.string.text_dialog_option_upgrade),
            style = SloTextStyle.BUTTON,
        )
    }
}
