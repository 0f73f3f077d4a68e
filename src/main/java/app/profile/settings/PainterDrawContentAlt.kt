/*
 * Paints the composable's content and then lays a brush-filled rectangle over the full area
 * beneath it, via DstOver blending.
 */
package app.profile.settings

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class PainterDrawContentAlt(private val brush: Brush) : ContentDrawScope.() -> Unit {
    override fun invoke(p1: ContentDrawScope) {
        with(p1) {
            drawContent()
            drawRect(brush = brush, blendMode = BlendMode.DstOver)
        }
    }
}
