/*
 * Renders, inside an animated-visibility block, a row with a recording circle, a small spacer and
 * the caption-styled "playing" string, all centred vertically.
 */
package chat.input

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.animations.RecordingCircle
import app.ui.components.SloText
import jp.nornevik.slo.R

internal class ChatInputPlayingContent(
    private val playing: MutableState<Boolean>
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Reading playing.value here subscribes this content to the shared state. Flipping
            // that MutableState elsewhere recomposes the circle with the new recording flag.
            RecordingCircle(isRecording = playing.value)
            Spacer(modifier = Modifier.width(SloTheme.dimensions.spacerSmall))
            SloText(text = stringResource(R.string.text_chat_playing), style = SloTextStyle.CAPTION)
        }
    }
}
