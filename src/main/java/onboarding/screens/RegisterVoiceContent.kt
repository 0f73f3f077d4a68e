/*
 * Draws a recording hint row: an animated recording circle driven by a visibility state, a small
 * themed gap, then a caption.
 */
package onboarding.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.SloText
import jp.nornevik.slo.R
import app.slo.SloTextStyle
import app.slo.SloTheme
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import app.ui.animations.RecordingCircle

internal class RegisterVoiceContent(
    private val viewModel: OnboardingViewModel,
    private val isVisible: State<Boolean>,
) {
    /**
     * Takes an AnimatedVisibilityScope, so an instance can be passed where content runs with that
     * scope available.
     */
    @Composable
    operator fun invoke(
        visibilityScope: AnimatedVisibilityScope,
    ) {
        // Reading isVisible.value inside this row subscribes it to that state, so toggling the
        // flag recomposes the circle. Vertical centering lines up the circle and the caption on
        // their middles whatever their heights.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The circle only animates while this content is shown and the recorder is not paused
            RecordingCircle(
                isRecording = isVisible.value
            )

            Spacer(
                modifier = Modifier.width(SloTheme.dimensions.spacerSmall),
            )

            // fillMaxWidth gives the caption whatever width is left after the circle and spacer.
            // TextAlign.Start keeps short text next to the spacer instead of centered in that
            // space.
            SloText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.text_subheader_hint_recording),
                style = SloTextStyle.CAPTION,
                textAlign = TextAlign.Start,
            )
        }
    }
}
