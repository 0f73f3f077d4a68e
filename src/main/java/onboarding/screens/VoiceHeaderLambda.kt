/*
 * Shows the voice registration header: a centered column with a primary-colored H3 title, a small
 * gap, then a secondary-colored body subtitle. It is an AnimatedVisibilityScope extension, so it
 * is invoked with that scope as receiver.
 */
package onboarding.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.SloText
import jp.nornevik.slo.R
import app.slo.SloTextStyle
import app.slo.SloTheme

object VoiceHeaderLambda {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The column fills the width and centers its children horizontally, so both texts line up
        // on the screen's center line.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SloText(
                text = stringResource(R.string.text_header_register_voice),
                color = SloTheme.colors.textPrimary,
                style = SloTextStyle.H3,
                maxLines = 3,
            )
            // The small spacer is the only gap between title and subtitle.
            Spacer(modifier = Modifier.height(SloTheme.dimensions.paddingSmall))
            // Both title and subtitle stop at three lines each.
            SloText(
                text = stringResource(R.string.text_subheader_register_voice),
                color = SloTheme.colors.textSecondary,
                style = SloTextStyle.BODY1,
                maxLines = 3,
            )
        }
    }
}
