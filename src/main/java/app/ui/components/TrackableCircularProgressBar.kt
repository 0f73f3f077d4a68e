/*
 * Draws a circular progress ring around an icon supplied by the caller, over a filled circular
 * background. Box stacks its children in order: the background disc at the bottom, then the icon,
 * then a full track ring, and the progress arc on top. The background can be painted with
 * backgroundBrush instead of backgroundColor, and the arc can be painted with brush instead of
 * progressColor.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.slo.SloTheme

@Composable
fun TrackableCircularProgressBar(
    modifier: Modifier = Modifier,
    size: Dp,
    progress: Float,
    icon: @Composable () -> Unit,
    progressColor: Color = SloTheme.colors.primary,
    trackColor: Color = SloTheme.colors.primary,
    backgroundColor: Color = SloTheme.colors.secondary,
    strokeWidth: Dp = 2.5.dp,
    brush: Brush? = null,
    backgroundBrush: Brush? = null
){
    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.Center
    ){
        // The disc is shrunk by strokeWidth so it sits inside the ring area. For example, a 40dp
        // size with a 2.5dp stroke gives a 37.5dp disc.
        Box(
            modifier = if (backgroundBrush == null)
                Modifier.size(size = size.minus(strokeWidth)).background(color = backgroundColor, shape = CircleShape)
            else
                Modifier.size(size = size.minus(strokeWidth)).background(backgroundBrush, shape = CircleShape)
        )
        icon()
        // A progress of 1f draws a complete circle in trackColor as the ring's track. It uses the
        // same padding and strokeWidth as the arc below so the two line up.
        CircularProgressIndicator(
            progress = 1f,
            modifier = Modifier.fillMaxSize()
                .padding(SloTheme.dimensions.paddingXXXSmall),
            color = trackColor,
            strokeWidth = strokeWidth
        )
        // Negative progress is drawn as 0. When brush is set, the arc's pixels are repainted by it
        // through the offscreen SrcAtop layer, so with an opaque brush progressColor no longer
        // shows.
        CircularProgressIndicator(
            progress = if (progress < 0f) 0f else progress,
            modifier = (if (brush == null) Modifier.fillMaxSize()
                else Modifier.fillMaxSize()
                    // Offscreen layer so the brush is only drawn over the indicator's pixels
                    .graphicsLayer(alpha = .99f)
                    .drawWithCache {
                        onDrawWithContent {
                            drawContent()
                            drawRect(brush, blendMode = BlendMode.SrcAtop)
                        }
                    }
                    )
                    .padding(SloTheme.dimensions.paddingXXXSmall),
            color = progressColor,
            strokeWidth = strokeWidth
        )
    }
}
