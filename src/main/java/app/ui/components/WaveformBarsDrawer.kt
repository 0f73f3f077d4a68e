/*
 * Acts as a reusable draw block: each call first writes the canvas size and the fitting bar count
 * into the two states, then draws every amplitude as a bar. Because it implements (DrawScope) ->
 * Unit, an instance can be passed wherever a draw lambda is expected.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.Dp

/**
 * Draws one rounded bar per amplitude and paints the played fraction over the bars.
 * Also publishes the canvas size and how many bars fit into its width.
 */
class WaveformBarsDrawer(
    private val barStep: Dp,
    private val amplitudes: List<Float>,
    private val sizeState: MutableState<Size>,
    private val barCountState: MutableState<Float>,
    private val barBrush: Brush,
    private val barAlignment: BarAlignment,
    private val barWidth: Dp,
    private val barCornerRadius: Dp,
    private val barStyle: DrawStyle,
    private val progressBrush: Brush,
    private val progress: Float,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            sizeState.value = size
            // The bar count is fractional: a 300px-wide canvas with a 6px step gives 50.0, while a
            // 7px step gives about 42.9.
            barCountState.value = size.width / barStep.toPx()
            amplitudes.forEachIndexed { index, amplitude ->
                val x = barStep.toPx() * index
                // Amplitude is a height in pixels: on a 100px canvas with amplitude 40, Center
                // gives y = 30 so the bar spans 30..70, and Bottom gives y = 60.
                val y = when (barAlignment) {
                    BarAlignment.Top -> 0F
                    BarAlignment.Center -> size.height / 2F - amplitude / 2F
                    BarAlignment.Bottom -> size.height - amplitude
                }
                // Bar width is separate from the step, so the gap between bars is barStep minus
                // barWidth; amplitudes whose x reaches past the width fall outside the canvas.
                drawRoundRect(
                    brush = barBrush,
                    topLeft = Offset(x, y),
                    size = Size(barWidth.toPx(), amplitude),
                    cornerRadius = CornerRadius(barCornerRadius.toPx(), barCornerRadius.toPx()),
                    style = barStyle
                )
                // Tints the already played part of the bars drawn so far
                drawRect(
                    brush = progressBrush,
                    size = Size(size.width * progress, size.height),
                    blendMode = BlendMode.SrcAtop
                )
            }
        }
    }
}
