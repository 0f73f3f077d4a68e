/*
 * Draws the content, then tints it with the theme overlay color.
 */
package onboarding.screens

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.slo.LocalSloColors
import app.slo.overlay

object OverlayDrawLambda : ContentDrawScope.() -> Unit {
    @Override
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        // SrcAtop keeps the tint inside pixels the content already drew.
        scope.drawRect(LocalSloColors.overlay, blendMode = BlendMode.SrcAtop)
    }
}
