package app.slo

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Shapes the screens read through SloTheme.shapes. */
data class SloShapes(
    val medium: Shape = RoundedCornerShape(8.dp),
    val large: Shape = RoundedCornerShape(16.dp),
    val card: Shape = RoundedCornerShape(12.dp),
    val button: Shape = RoundedCornerShape(24.dp),
    val dialog: Shape = RoundedCornerShape(16.dp),
    val bottomSheet: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
)
