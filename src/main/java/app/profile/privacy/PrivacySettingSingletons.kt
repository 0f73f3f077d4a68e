/*
 * Holds the privacy settings title as a shared composable lambda, drawn in the primary text color
 * and SUBTITLE1 style, with its string resolved during composition.
 */
package app.profile.privacy

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.nornevik.slo.R
import app.slo.SloTextStyle
import app.slo.SloTheme

internal object PrivacySettingSingletons {
    val titleContent: @Composable () -> Unit = {
        app.ui.components.SloText(
            text = stringResource(R.string.text_settings_item_privacy),
            color = SloTheme.colors.textPrimary,
            style = SloTextStyle.SUBTITLE1
        )
   }
}
