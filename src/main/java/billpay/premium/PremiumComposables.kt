/*
 * Holds two composable lambdas that the premium screen passes in as slots: the top bar title and
 * the purchase button's label. Each one draws a single SloText from a string resource.
 */
package billpay.premium

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.slo.SloTextStyle
import app.ui.components.SloText
import jp.nornevik.slo.R

internal object PremiumComposables {
    val headerText: @Composable () -> Unit = {
        SloText(
            text = stringResource(R.string.text_header_settings_upgrade_to_premium),
            style = SloTextStyle.SUBTITLE1
        )
    }

    /**
     * Its RowScope receiver matches the button content parameter that GetPremiumScreen passes it
     * to.
     */
    val buttonText: @Composable RowScope.() -> Unit = {
        SloText(
            text = stringResource(R.string.text_btn_upgrade_to_premium_sub),
            style = SloTextStyle.BUTTON
        )
    }
}
