/*
 * Supplies the notification settings top bar content: a composable lambda that shows the screen
 * title in subtitle style, using the primary text colour read from the current composition.
 */
package notifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.slo.LocalSloColors
import app.slo.SloTextStyle
import app.ui.components.SloText
import jp.nornevik.slo.R

object NotificationSettingsComposables {

    val topBarContent: @Composable () -> Unit = {
        SloText(
            text = stringResource(R.string.text_top_bar_notification_settings),
            color = LocalSloColors.current.textPrimary,
            style = SloTextStyle.SUBTITLE1
        )
    }
}
