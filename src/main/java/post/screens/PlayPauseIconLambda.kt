/*
 * Draws the play or pause icon for a post's audio from a shared playing flag, so changing that
 * state recomposes it with the other image. Size, padding and tint come from the theme's
 * composition locals.
 */
package post.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions
import jp.nornevik.slo.R

internal class PlayPauseIconLambda(
	private val isPlaying: MutableState<Boolean>,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		Icon(
			painter = painterResource(
				id = if (isPlaying.value) {
					R.drawable.pause
				} else {
					R.drawable.play_button_arrowhead
				}
			),
			contentDescription = "",
			modifier = Modifier
				.size(LocalSloDimensions.current.buttonXSmall)
				.padding(LocalSloDimensions.current.paddingMedium),
			tint = LocalSloColors.current.icon,
		)
	}
}
