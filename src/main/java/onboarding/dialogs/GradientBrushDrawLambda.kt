package onboarding.dialogs

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** Draws the content, then paints the brush only over the drawn pixels. */
class GradientBrushDrawLambda(private val brush: Brush) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // Content must be drawn first, because SrcAtop paints the brush only where pixels already
        // exist.
        scope.drawContent()
        scope.drawRect(brush = brush, blendMode = BlendMode.SrcAtop)
    }
}
