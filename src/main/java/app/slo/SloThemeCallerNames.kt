package app.slo

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing of dialogs (PremiumOnlyDialogScreen reads SloTheme.spacing()). */
data class SloSpacing(
    val dialogMargin: Dp = 24.dp,
    val dialogPadding: Dp = 16.dp,
    val titleBottom: Dp = 8.dp,
    val buttonGap: Dp = 8.dp,
)

internal val defaultSpacing = SloSpacing()

/** Fixed greys of the photo grid. */
object SloColorSize {
    val GRAY_LIGHT = Color(0xFF3A3A42)
    val GRAY_MID = Color(0xFF9E9EA6)
}

/** Fixed corner shapes. */
object SloShapeSize {
    val S: CornerBasedShape = RoundedCornerShape(4.dp)
}

/**
 * The dimming colour drawn over content, read where no composition is at hand
 * (LocalSloColors.overlay; callers import app.slo.overlay).
 */
val ProvidableCompositionLocal<SloColors>.overlay: Color get() = OverlayColor
