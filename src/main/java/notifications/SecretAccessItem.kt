/*
 * Draws one settings row for secret-access-request notifications, with a label and a switch
 * aligned to opposite edges. The switch shows the shared secretAccessEnabled state. A tap runs a
 * SecretAccessToggle, which writes that state, updates the view model, logs analytics and changes
 * the "secret_access_requests" topic subscription. masterToggleState only controls whether the
 * switch accepts input.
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

/**
 * Row for the secret-access-requests switch. The master switch is never written here; it only locks this switch while true.
 */
class SecretAccessItem(
    val secretAccessEnabled: MutableState<Boolean>,
    val masterToggleState: MutableState<Boolean>,
    val viewModel: ProfileViewModel,
    val analytics: AnalyticsLogger
) {

    /**
     * An extension on LazyItemScope, so callers place it inside a lazy list item.
     */
    @Composable
    fun LazyItemScope.Content() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingSmall),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SloText(
                text = stringResource(R.string.text_notification_settings_secret_access_requests),
                style = SloTextStyle.BODY1,
            )
            // The checked and enabled arguments read state during composition, so the row updates
            // when either state changes. While the master state is true the switch is disabled, so
            // taps do not reach the toggle.
            Switch(
                checked = secretAccessEnabled.value,
                onCheckedChange = SecretAccessToggle(viewModel, analytics, secretAccessEnabled),
                modifier = Modifier.height(SloTheme.dimensions.spacerMedium),
                enabled = !masterToggleState.value,
                colors = SwitchDefaults.colors(
                    checkedTrackColor = SloTheme.colors.accent,
                    uncheckedThumbColor = SloTheme.fadedColor(0.5f),
                    uncheckedTrackColor = SloTheme.colors.trackBackground,
                    uncheckedBorderColor = SloTheme.fadedColor(0.5f),
                    disabledCheckedThumbColor = SloTheme.fadedColor(0.5f),
                    disabledCheckedTrackColor = SloTheme.colors.accent.copy(alpha = 0.5f),
                ),
            )
        }
    }
}
