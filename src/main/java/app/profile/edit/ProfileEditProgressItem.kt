/*
 * Shows profile completion as a whole-number percentage next to a linear progress bar. Both read
 * the same State<Float>, so they recompose together when it changes.
 */
package app.profile.edit

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.SloText
import kotlin.math.roundToInt
import app.slo.SloTextStyle
import app.slo.SloTheme

@Composable
internal fun LazyItemScope.ProfileEditProgressItem(
    progress: State<Float>,
) {
    val dimens = SloTheme.dimensions

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fraction is scaled by 100 and rounded to the nearest integer, for example 0.456
        // gives 45.6 and shows "46%". The label does not clamp the value, so 1.2 would print
        // "120%".
        SloText(
            modifier = Modifier.padding(
                horizontal = dimens.paddingMedium
            ),
            text = "${(progress.value * 100).roundToInt()}%",
            style = SloTextStyle.H3
        )

        // Weight 1f gives the bar all the width left after the label, and the end padding keeps it
        // off the row's right edge.
        LinearProgressIndicator(
            progress = progress.value,
            modifier = Modifier
                .weight(1f)
                .padding(
                    end = dimens.paddingMedium
                ),
            color = SloTheme.colors.indicator.copy(alpha = 0.9f),
        )
    }
}
