/*
 * Draws two text layouts read from state, each in tabColor at 80% opacity; a layout that is still
 * null is not drawn.
 */
package app.profile.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText

public class ProfileImageCanvasDrawer(
  private val state: MutableState<TextLayoutResult?>,
  private val tabColor: Color,
  private val state2: MutableState<TextLayoutResult?>,
) : (DrawScope) -> Unit {
  // Centres both layouts horizontally, the first above and the second below the middle.
  public override operator fun invoke(drawScope: DrawScope) {
    val width = drawScope.size.width
    val height = drawScope.size.height
    state.value?.let {
      // Example: on a 400x300 canvas, a 100x40 layout gets x = 150 and y = (300 - 40 - 120) / 2 =
      // 70, which is 60 px above the centred 130. The second layout uses +120 and lands at 190, 60
      // px below.
      drawScope.drawText(it, tabColor.copy(alpha = 0.8f),
          Offset((width - it.size.width) / 2f, (height - it.size.height - 120F) / 2f))
    }
    state2.value?.let {
      drawScope.drawText(it, tabColor.copy(alpha = 0.8f),
          Offset((width - it.size.width) / 2f, (height - it.size.height + 120F) / 2f))
    }
  }
}
