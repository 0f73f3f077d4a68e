/*
 * Draws the microphone icon for the weekly event screen, its image picked by the recording flag
 * and its overlay color by the view model's recording state. ReleasedOverlayCacheLambda paints
 * over the drawn icon with SrcAtop, so the color lands only on the icon's own pixels.
 */
package post.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel

internal class WeeklyEventMicLambda(
	private val viewModel: PostViewModel,
	private val isRecording: MutableState<Boolean>,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		val dimensions = LocalSloDimensions.current
		val colors = LocalSloColors.current
		// isRecording picks the image and viewModel.recordingState picks the overlay color; each
		// state is read on its own.
		Icon(
			painter = painterResource(
				id = if (isRecording.value) {
					R.drawable.microphone
				} else {
					R.drawable.microphone_v2
				}
			),
			contentDescription = "",
			modifier = Modifier
				.padding(dimensions.paddingMedium)
				// Offscreen layer so the blended overlay only tints the icon
				.graphicsLayer(alpha = 0.99f)
				.drawWithCache(ReleasedOverlayCacheLambda(viewModel)),
			tint = colors.icon,
		)
	}
}
