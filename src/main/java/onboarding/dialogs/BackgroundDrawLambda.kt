package onboarding.dialogs

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import theme.PremiumBackgroundBrush

/** Tints the dialog background with the premium brush, then draws the content on top. */
object BackgroundDrawLambda : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // Modulate multiplies the brush with what is already underneath. Drawing it before the
        // content keeps the content untinted.
        scope.drawRect(brush = PremiumBackgroundBrush, blendMode = BlendMode.Modulate)
        scope.drawContent()
    }
}
