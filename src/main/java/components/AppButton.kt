package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloButton
import app.ui.components.SloText

/**
 * A SloButton holding one line of text (the voice step's "record again"). color fills the button;
 * Color.Unspecified keeps the theme's primary.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    text: String,
    style: SloTextStyle = SloTextStyle.BUTTON,
    maxLines: Int = 1,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    SloButton(
        modifier = modifier,
        containerColor = if (color == Color.Unspecified) SloTheme.colors.primary else color,
        enabled = enabled,
        onClick = onClick,
    ) {
        SloText(text = text, color = SloTheme.colors.onPrimary, style = style, maxLines = maxLines)
    }
}
