package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.slo.SloTextStyle
import app.slo.SloTheme

/** A small caption label (the progress percentages of the chat's profile card). */
@Composable
fun LabelText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = SloTheme.colors.textSecondary,
) {
    SloText(modifier = modifier, text = text, color = color, style = SloTextStyle.CAPTION)
}
