package e0

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** Compose material's Icon (scrambled name in the first commit): a(painter, description, modifier, tint). */
object r1_2 {
    @Composable
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color) =
        Icon(painter, contentDescription, modifier, tint)
}
