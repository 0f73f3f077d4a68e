/*
 * Composable that draws the playback icon. It shows pause while
 * viewModel.audioPlayDelegate.isPlaying is true and the play arrow otherwise, tinted with the
 * theme icon colour.
 */
package onboarding.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.slo.SloTheme
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding

class PlayIconContent(private val viewModel: OnboardingViewModel) {
    @Composable
    operator fun invoke() {
        // Padding comes before size, so the glyph keeps iconSmall and paddingXSmall is added on
        // every side, making the whole element larger than the icon.
        Icon(
            painter = painterResource(
                if (viewModel.audioPlayDelegate.isPlaying.value)
                    R.drawable.pause
                else
                    R.drawable.play_button_arrowhead
            ),
            contentDescription = "", tint = SloTheme.colors.icon,
            modifier = (
                Modifier.padding(
                    SloTheme.dimensions.paddingXSmall
                )).size(SloTheme.dimensions.iconSmall
            )
        )
    }
}
