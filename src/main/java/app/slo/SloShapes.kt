package app.slo

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Shapes the screens read through SloTheme.shapes. */
data class SloShapes(
    val medium: CornerBasedShape = RoundedCornerShape(8.dp),
    val large: CornerBasedShape = RoundedCornerShape(16.dp),
    val card: CornerBasedShape = RoundedCornerShape(12.dp),
    val button: CornerBasedShape = RoundedCornerShape(24.dp),
    val dialog: CornerBasedShape = RoundedCornerShape(16.dp),
    val bottomSheet: CornerBasedShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
)
