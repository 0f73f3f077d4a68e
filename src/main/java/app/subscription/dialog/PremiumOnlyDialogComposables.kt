package app.subscription.dialog

import androidx.compose.runtime.Composable
import app.ui.components.SloText
import app.slo.SloTextStyle
import c0.x2_2
import jp.nornevik.slo.R
import v.x0_2

object PremiumOnlyDialogComposables {
    /**
     * Held in an object, so every use shares this one lambda instance.
     */
    val upgradeButtonContent: @Composable x0_2.() -> Unit = @Composable {
        SloText(
            text = x2_2.i(R.string.text_dialog_option_upgrade),
            style = SloTextStyle.BUTTON,
        )
    }
}
