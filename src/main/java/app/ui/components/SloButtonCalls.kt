package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.slo.SloTextStyle
import app.slo.SloTheme

/** A button labelled with text in the given style, as the onboarding pager calls it. */
@Composable
fun SloButton(
    modifier: Modifier = Modifier,
    color: Color,
    text: String,
    textType: SloTextStyle,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = SloButton(
    modifier = modifier,
    containerColor = color,
    contentColor = SloTheme.colors.onPrimary,
    enabled = enabled,
    onClick = onClick,
) {
    SloText(text = text, style = textType)
}
