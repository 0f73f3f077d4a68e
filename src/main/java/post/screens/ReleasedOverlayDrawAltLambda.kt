/*
 * Draws the content first, then covers it with light gray when recording is released and with the
 * mic brush in any other state. SrcAtop keeps that paint only where the content has pixels.
 */
package post.screens

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.slo.MicButtonBrush
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel

internal class ReleasedOverlayDrawAltLambda(
	private val viewModel: PostViewModel,
) : (ContentDrawScope) -> Unit {
	override fun invoke(scope: ContentDrawScope) {
		scope.drawContent()
		val brush = if (viewModel.recordingState.value == RecordingState.RELEASED) {
			SolidColor(Color.LightGray)
		} else {
			MicButtonBrush
		}
		scope.drawRect(brush = brush, blendMode = BlendMode.SrcAtop)
	}
}
