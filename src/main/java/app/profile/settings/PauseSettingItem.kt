/*
 * Renders a settings list row with a pause label, an info button and a switch, plus an optional
 * description beneath. The switch shows pauseState and routes changes to PauseModeToggleHandler
 * together with the analytics logger and view model. The info button only flips a local remembered
 * flag that decides whether the description appears; the switch is the only path here that reaches
 * the view model.
 */
package app.profile.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.lazy.LazyItemScope
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import app.slo.contentColor
import analytics.AnalyticsLogger

internal class PauseSettingItem(
    private val pauseState: MutableState<Boolean>,
    private val analytics: AnalyticsLogger,
    private val viewModel: ProfileViewModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
        // Whether the pause description below the row is shown
        val infoExpanded = remember { mutableStateOf(false) }
        // The theme and its dimensions are read once per composition and shared by the padding,
        // switch height and colors below.
        val theme = SloTheme
        val dimensions = theme.dimensions
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensions.paddingLarge)
        ) {
            // SpaceBetween pushes the switch to the far end of the row, with the label group at
            // the start.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 gives the label and info button whatever width the switch leaves over,
                // so the switch keeps its own measured width.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                )
                {
                    SloText(
                        text = stringResource(id = R.string.text_settings_item_pause),
                        style = SloTextStyle.BODY1,
                    )
                    // The toggle is remembered with the state object as key, so the same click
                    // handler instance survives recompositions; the icon reads the same flag.
                    IconButton(
                        onClick = remember(infoExpanded) { PauseInfoToggle(infoExpanded) },
                        content = PauseInfoIcon(infoExpanded),
                    )
                }
                // The checked value comes from pauseState, so the switch moves only when that
                // state changes; a new handler object is built on each recomposition.
                Switch(
                    checked = pauseState.value,
                    onCheckedChange = PauseModeToggleHandler(
                        analytics = analytics,
                        viewModel = viewModel,
                        pauseMode = pauseState,
                    ),
                    modifier = Modifier.height(dimensions.switchSmall.height),
                    colors = SwitchDefaults.colors(
                        checkedTrackColor = theme.colors.primary,
                        uncheckedThumbColor = theme.contentColor(alpha = 0.5f),
                        uncheckedTrackColor = theme.colors.surface,
                        uncheckedBorderColor = theme.contentColor(alpha = 0.5f),
                    ),
                )
            }
            if (infoExpanded.value) {
                SloText(
                    modifier = Modifier.padding(top = dimensions.paddingSmall),
                    text = stringResource(id = R.string.text_settings_item_pause_description),
                    color = theme.contentColor(alpha = 0.7f),
                )
            }
        }
    }
}
