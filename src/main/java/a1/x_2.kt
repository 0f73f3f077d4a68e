package a1

import androidx.compose.ui.graphics.Color

/** Compose's Color.copy (scrambled name in the first commit): b(color, alpha) is the colour at that alpha. */
object x_2 {
    fun b(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
}
