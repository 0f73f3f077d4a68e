/*
 * Draws a row of equal-sized dots in which the dot at selectedIndex uses selectedColor and every
 * other dot uses unselectedColor, which defaults to selectedColor at half alpha. The row's width
 * is worked out up front from count, dot width and spacing, and spacedBy puts exactly that spacing
 * between the dots.
 */
package home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.slo.SloTheme

@Composable
fun DotIndicator(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    count: Int = 3,
    size: DpSize = SloTheme.dimensions.barIndicatorSize,
    shape: Shape = CircleShape,
    spacing: Dp = 4.dp,
    selectedColor: Color = SloTheme.colors.primary,
    unselectedColor: Color = selectedColor.copy(alpha = 0.5f),
) {
    // For count 3, spacing 4dp and a 6dp-wide dot this gives 4 * 2 + 6 * 3 = 26dp, which is the
    // dots plus only the gaps between them.
    val totalWidth = spacing * (count - 1) + size.width * count
    Row(
        modifier = Modifier.width(totalWidth).then(modifier),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A selectedIndex outside 0 until count matches no dot, so every dot shows
        // unselectedColor.
        repeat(count) { index ->
            Box(
                modifier =
                    Modifier
                        .clip(shape)
                        .size(size)
                        .then(
                            Modifier.background(
                                color = if (selectedIndex == index) selectedColor else unselectedColor,
                                shape = shape,
                            ),
                        ),
            ) { }
        }
    }
}
