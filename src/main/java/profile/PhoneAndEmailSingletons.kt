/*
 * Holds a shared instance and a composable title that shows the phone-and-email settings label as
 * a subtitle in the theme's primary text color.
 */
package profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.slo.LocalSloColors
import app.slo.SloTextStyle
import app.ui.components.SloText
import jp.nornevik.slo.R

class PhoneAndEmailSingletons {

    companion object {

        val instance = PhoneAndEmailSingletons()

        val titleComposable = @Composable {
            SloText(text = stringResource(R.string.text_settings_item_phone_email), style = SloTextStyle.SUBTITLE1, color = LocalSloColors.current.textPrimary)
        }
    }
}
