/*
 * Adapts a call that names its trailing content footer to SloClickableText's trailingIcon
 * parameter. Every other argument is passed through unchanged.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.slo.SloTextStyle
import app.slo.SloTheme

/** SloClickableText with footer content drawn after the text (the profile edit rows' chevron). */
@Composable
fun SloClickableText(
    modifier: Modifier = Modifier,
    color: Color = SloTheme.colors.link,
    text: String,
    style: SloTextStyle = SloTextStyle.CAPTION,
    footer: @Composable () -> Unit,
    onClick: (() -> Unit)?,
) {
    // onClick may be null and is handed on as is. What a null click does is left to
    // SloClickableText.
    SloClickableText(
        modifier = modifier,
        color = color,
        text = text,
        style = style,
        trailingIcon = footer,
        onClick = onClick,
    )
}
