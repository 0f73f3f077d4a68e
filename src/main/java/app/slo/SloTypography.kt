package app.slo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/**
 * Readers outside any provider get a default Typography().
 */
val typographyLocal = staticCompositionLocalOf { Typography() }

@Composable
fun getFontStyle(style: SloTextStyle): TextStyle {
    with(typographyLocal.current) {
        // As a returned expression, this when must cover every SloTextStyle.
        return when (style) {
            SloTextStyle.Display -> display
            SloTextStyle.H1 -> h1
            SloTextStyle.H2 -> h2
            SloTextStyle.H3 -> h3
            SloTextStyle.H4 -> h4
            SloTextStyle.Subtitle1 -> subtitle1
            SloTextStyle.Subtitle2 -> subtitle2
            SloTextStyle.Body1 -> body1
            SloTextStyle.Body2 -> body2
            SloTextStyle.Button -> button
            SloTextStyle.Caption -> caption
        }
    }
}
