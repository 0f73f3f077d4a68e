/*
 * Draws the small playback icon: a pause image while the playing state is true, otherwise a play
 * arrowhead, with size, padding and tint from the theme.
 */
package post.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import jp.nornevik.slo.R
import app.slo.SloTheme

@Composable
fun MicIconContent(isPlaying: State<Boolean>) {
  Icon(
    painter =
    painterResource(
      if (isPlaying.value) {
        R.drawable.pause
      } else {
        R.drawable.play_button_arrowhead
      },
    ),
    contentDescription = "",
    modifier = Modifier.padding(SloTheme.dimensions.paddingXSmall).size(SloTheme.dimensions.iconSmall),
    tint = SloTheme.colors.icon,
  )
}
