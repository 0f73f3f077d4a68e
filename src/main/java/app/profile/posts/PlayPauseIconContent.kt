/*
 * Draws one icon from a shared play state: the pause graphic while playing, the play arrowhead
 * otherwise. Reading isPlaying.value during composition makes the icon update whenever that state
 * changes.
 */
package app.profile.posts

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.slo.SloTheme
import jp.nornevik.slo.R

/**
 * 再生/一時停止アイコンを描画する。
 * @param isPlaying 再生中の場合は true
 */
@Composable
fun PlayPauseIconContent(
    isPlaying: MutableState<Boolean>,
) {
    // The icon has no click handling of its own. Padding and size come from theme dimensions, and
    // the tint comes from the theme's primary color.
    Icon(
        painter = painterResource(
            if (isPlaying.value) R.drawable.pause else R.drawable.play_button_arrowhead
        ),
        contentDescription = "",
        modifier = Modifier
            .padding(SloTheme.dimensions.paddingMedium)
            .size(SloTheme.dimensions.iconLarge),
        tint = SloTheme.colors.primary
    )
}
