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
 * Row for the post-likes switch. allEnabled is never written here; it only locks the switch while
 * it is true.
 */
class NewPostLikesNotificationItem(
    private val postLikesEnabled: MutableState<Boolean>,
    private val allEnabled: MutableState<Boolean>,
    private val viewModel: ProfileViewModel,
    private val analytics: AnalyticsLogger,
) {

    /**
     * Declared on LazyItemScope, so it is callable only inside a lazy list item block.
     */
    @Composable
    fun LazyItemScope.Content() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingSmall),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SloText(
                text = stringResource(R.string.text_notification_settings_new_post_likes),
                style = SloTextStyle.BODY1,
            )
            // A new handler is built on every recomposition and writes postLikesEnabled, which
            // redraws this switch. While allEnabled is true, taps are ignored and the value keeps
            // its last setting. Only the disabled checked look is themed; disabled unchecked falls
            // back to Material defaults.
            Switch(
                checked = postLikesEnabled.value,
                onCheckedChange = NewPostLikesToggleHandler(
                    viewModel,
                    analytics,
                    postLikesEnabled
                ),
                enabled = !allEnabled.value,
                modifier = Modifier.height(SloTheme.dimensions.spacerMedium),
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
