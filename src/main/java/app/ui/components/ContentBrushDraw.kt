package app.ui.components

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// Draws the content, then the brush over it; SrcAtop keeps the brush to the drawn pixels
class ContentBrushDraw(val brush: Brush) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        // Must come after drawContent; with nothing drawn yet, SrcAtop would leave the brush
        // nowhere to show.
        drawScope.drawRect(brush = brush, blendMode = BlendMode.SrcAtop)
    }
}
