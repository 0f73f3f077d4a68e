/*
 * Paints a box filled with the given brush and shape at the given alpha, by default a
 * half-transparent black rectangle. The box has no content, so its size comes entirely from the
 * caller's modifier.
 */
package home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor

@Composable
fun Mask(
    modifier: Modifier = Modifier,
    brush: Brush = SolidColor(Color.Black),
    alpha: Float = 0.5f,
    shape: Shape = RectangleShape,
) {
    Box(
        modifier =
            modifier
                .background(
                    brush = brush,
                    shape = shape,
                    alpha = alpha,
                ),
    )
}
