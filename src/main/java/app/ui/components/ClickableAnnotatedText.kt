/*
 * Shows annotated text in the app's font style for the given SloTextStyle, tinted with a color
 * that defaults to the theme link color, and passes the tapped character offset to onClick.
 */
package app.ui.components

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.slo.getFontStyle

@Composable
fun SloClickableAnnotatedText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    style: SloTextStyle = SloTextStyle.CAPTION,
    color: Color = SloTheme.colors.link,
    onClick: (Int) -> Unit,
) {
    ClickableText(
        text = text,
        modifier = modifier,
        style = getFontStyle(style).copy(color = color),
        onClick = onClick
    )
}
