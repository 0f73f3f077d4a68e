package onboarding.dialogs

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** The purchase dialog's background: the surface colour behind its content. */
val BackgroundDrawLambda: ContentDrawScope.() -> Unit = {
    drawRect(Color(0xFF1F1F24))
    drawContent()
}
