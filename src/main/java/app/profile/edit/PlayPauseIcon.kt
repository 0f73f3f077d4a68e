/*
 * Draws a small tinted icon that shows pause while the given state is true and play otherwise, so
 * whatever flips that state also picks the picture.
 */
package app.profile.edit

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.slo.SloTheme
import jp.nornevik.slo.R

@Composable
fun PlayPauseIcon(isPlaying: MutableState<Boolean>) {
    val icon = if (isPlaying.value) R.drawable.pause else R.drawable.play_button_arrowhead
    // Pause gets padding on all sides, while the play arrow gets only vertical padding, so the
    // icon's horizontal spacing differs between the two states.
    val modifier = if (isPlaying.value) {
        Modifier.padding(SloTheme.dimensions.paddingSmall)
    } else {
        Modifier.padding(vertical = SloTheme.dimensions.paddingSmall)
    }
    val color = SloTheme.colors.primary
    Icon(
        painter = painterResource(icon),
        contentDescription = "",
        modifier = modifier.size(SloTheme.dimensions.iconSmall),
        tint = color,
    )
}
