package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.slo.SloTheme

/**
 * SloChip as the post rows call it. With showDrawable the text is painted with a gradient from
 * startColor to endColor over the default container; without it the chip is filled with
 * startColor and the text drawn in textColor.
 */
@Composable
fun SloChip(
    modifier: Modifier = Modifier,
    text: String,
    startColor: Color,
    endColor: Color = startColor,
    textColor: Color = SloTheme.colors.primary,
    showDrawable: Boolean = false,
) {
    if (showDrawable) {
        SloChip(
            modifier = modifier,
            text = text,
            brush = Brush.horizontalGradient(listOf(startColor, endColor)),
        )
    } else {
        SloChip(
            modifier = modifier,
            text = text,
            containerColor = startColor,
            textColor = textColor,
            padded = true,
        )
    }
}

/** SloChip with a thin border in textColor around it when showBorder is set. */
@Composable
fun SloChip(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color = SloTheme.colors.surfaceVariant.copy(alpha = 0.8f),
    textColor: Color = SloTheme.colors.primary,
    showBorder: Boolean,
) {
    SloChip(
        modifier = if (showBorder) modifier.border(1.dp, textColor, CircleShape) else modifier,
        text = text,
        containerColor = containerColor,
        textColor = textColor,
    )
}
