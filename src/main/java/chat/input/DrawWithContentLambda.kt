/*
 * Draws the content, then a rectangle blended SrcAtop over it, painted with the primary color
 * while hasText is true and with the given brush otherwise.
 */
package chat.input

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.slo.SloColors

class DrawWithContentLambda(
    val brush: androidx.compose.ui.graphics.Brush,
    val hasText: androidx.compose.runtime.State<Boolean>
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        // Must come first, because SrcAtop needs these pixels as its destination.
        scope.drawContent()
        // Tints only the pixels already drawn by the content
        scope.drawRect(
            brush = if (hasText.value) SloColors.Primary else brush,
            blendMode = BlendMode.SrcAtop
        )
    }
}
