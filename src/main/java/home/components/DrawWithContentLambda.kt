/*
 * Paints the gradient over already drawn content, so it tints only those pixels.
 */
package home.components

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.slo.IconGradient

object DrawWithContentLambda : (ContentDrawScope) -> Unit {

    override fun invoke(
        scope: ContentDrawScope
    ) {
        scope.drawContent()
        // SrcAtop needs the content drawn first, or there is nothing to blend onto.
        scope.drawRect(IconGradient, blendMode = BlendMode.SrcAtop)
    }
}
