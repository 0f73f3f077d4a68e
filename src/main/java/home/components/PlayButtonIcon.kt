/*
 * Draws a voice button's play-state icon; the drawable and its content description both switch on
 * isPlaying.
 */
package home.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.slo.SloTheme
import jp.nornevik.slo.R

/** The play / pause icon of a voice button: pause while playing. */
@Composable
internal fun PlayButtonIcon(isPlaying: Boolean) {
    // Size and tint come from the theme, so all play buttons match. Pause shows while playing, and
    // the arrowhead shows otherwise.
    Icon(
        painter = painterResource(if (isPlaying) R.drawable.pause else R.drawable.play_button_arrowhead),
        contentDescription = if (isPlaying) "Pause" else "Play",
        modifier = Modifier.size(SloTheme.dimensions.iconXSmall),
        tint = SloTheme.colors.icon,
    )
}
