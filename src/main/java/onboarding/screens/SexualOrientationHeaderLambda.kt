/*
 * Shows the sexual-orientation registration header as large primary-colored text across the full
 * width. As an AnimatedVisibilityScope extension it is invoked with that scope as receiver.
 */
package onboarding.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.SloText
import jp.nornevik.slo.R
import app.slo.SloTextStyle
import app.slo.SloTheme

object SexualOrientationHeaderLambda {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // fillMaxWidth comes before padding, so the medium inset sits inside the full width on
        // every side instead of widening the row.
        SloText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium),
            text = stringResource(
                R.string.header_register_sexual_orientation
            ),
            color = SloTheme.colors.textPrimary,
            style = SloTextStyle.H3,
            maxLines = 5,
        )
    }
}
