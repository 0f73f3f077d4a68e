/*
 * Renders a Material Text using the font style looked up for a SloTextStyle. Underline and bold
 * can be added to that style before it is passed on with the other display settings.
 */
package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.slo.getFontStyle

@Composable
fun SloText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = SloTheme.colors.textPrimary,
    style: SloTextStyle = SloTextStyle.CAPTION,
    textAlign: TextAlign = TextAlign.Left,
    maxLines: Int = Int.MAX_VALUE,
    underline: Boolean = false,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    bold: Boolean = false
) {
    // This is a var because underline and bold each replace it with a modified copy. When both are
    // set, bold is applied on top of the underlined copy, so both decorations are kept.
    var textStyle = getFontStyle(style)

    if (underline) {
        textStyle = textStyle.copy(textDecoration = TextDecoration.Underline)
    }

    if (bold) {
        textStyle = textStyle.copy(fontWeight = FontWeight.Bold)
    }

    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = textStyle,
    )
}
