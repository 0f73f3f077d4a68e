/*
 * Renders a circular Material chip that holds centered text, capped at a set number of lines, and
 * passes clicks to the caller. The text is styled one of two ways: when padded is true it is drawn
 * in textColor as a flat color; otherwise it is drawn without a color and then painted over with
 * brush. Brush defaults to a solid fill of textColor, so a gradient brush ends up confined to the
 * glyphs.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import app.slo.SloTheme

/**
 * The Material Chip needs the experimental opt-in. ContainerColor defaults to the theme's
 * surfaceVariant at 80% alpha, and lines defaults to 3.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SloChip(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color = SloTheme.colors.surfaceVariant
        .copy(alpha = 0.8f),
    textColor: Color = SloTheme.colors.primary,
    brush: Brush = SolidColor(textColor),
    selected: Boolean = false,
    padded: Boolean = false,
    lines: Int = 3,
    onClick: () -> Unit = {}
)
{
    Chip(
        onClick = onClick,
        colors = ChipDefaults.chipColors(
            backgroundColor = containerColor,
            contentColor = SloTheme.colors.onSurface
        ),
        shape = CircleShape,
        modifier = modifier
    ) {
        // When selected, the text fills the chip's width, so the centered alignment spans the
        // whole chip instead of just the text's own width.
        val baseModifier = if (selected) Modifier.fillMaxWidth() else Modifier
        if (padded) {
            SloText(
                modifier = baseModifier
                    .padding(
                        horizontal = SloTheme.dimensions.paddingXSmall,
                        vertical = SloTheme.dimensions.paddingXSmall
                    ),
                text = text,
                color = textColor,
                textAlign = TextAlign.Center,
                maxLines = lines
            )
        } else {
            // No color is passed here, so the glyphs take the chip's content color and are then
            // covered by brush.
            SloText(
                modifier = baseModifier
                    .padding(
                        horizontal = SloTheme.dimensions.paddingXSmall,
                        vertical = SloTheme.dimensions.paddingXSmall
                    )
                    // Offscreen layer so the brush is only drawn over the text's pixels
                    .graphicsLayer(alpha = .99f)
                    .drawWithCache {
                        onDrawWithContent {
                            drawContent()
                            // The rect spans the whole text bounds. SrcAtop keeps only the parts
                            // that fall on glyph pixels already drawn, so the chip background
                            // still shows between letters.
                            drawRect(
                                brush = brush,
                                blendMode = BlendMode.SrcAtop
                            )
                        }
                    },
                text = text,
                textAlign = TextAlign.Center,
                maxLines = lines
            )
        }
    }
}
