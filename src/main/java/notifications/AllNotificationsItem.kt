/*
 * Draws the new-matches settings row, a label plus a switch. The switch shows newMatchesEnabled
 * and sends taps to NewMatchesToggleHandler, which writes that state, saves it and changes the
 * topic subscription. The row also reads the shared allEnabled state and locks its switch while
 * that is true. Both values are MutableState, so a change to either one from elsewhere recomposes
 * this row.
 */
package notifications

import analytics.AnalyticsLogger
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import app.ui.components.fadedColor
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

class AllNotificationsItem(
    private val allEnabled: MutableState<Boolean>,
    private val viewModel: ProfileViewModel,
    private val analytics: AnalyticsLogger,
) {
    @Composable
    fun LazyItemScope.Content() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingSmall),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SloText(
                text = stringResource(R.string.text_notification_settings_all),
                style = SloTextStyle.BODY1,
            )
            Switch(
                checked = allEnabled.value,
                onCheckedChange = NotificationToggleHandler(viewModel, analytics, allEnabled),
                modifier = Modifier.height(SloTheme.dimensions.spacerMedium),
                colors = SwitchDefaults.colors(
                    checkedTrackColor = SloTheme.colors.accent,
                    uncheckedThumbColor = SloTheme.fadedColor(0.5f),
                    uncheckedTrackColor = SloTheme.colors.trackBackground,
                    uncheckedBorderColor = SloTheme.fadedColor(0.5f),
                ),
            )
        }
    }
}
