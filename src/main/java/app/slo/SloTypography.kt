/*
 * Provides the current SloTypography through a static composition local and resolves each
 * SloTextStyle to the matching TextStyle from it.
 */
package app.slo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/**
 * With no provider above in the tree, reads fall back to a default SloTypography.
 */
val typographyLocal = staticCompositionLocalOf { SloTypography() }

@Composable
fun getFontStyle(style: SloTextStyle): TextStyle {
    with(typographyLocal.current) {
        // The when must cover every SloTextStyle value, so each new style needs a branch here.
        return when (style) {
            SloTextStyle.DISPLAY -> display
            SloTextStyle.H1 -> h1
            SloTextStyle.H2 -> h2
            SloTextStyle.H3 -> h3
            SloTextStyle.H4 -> h4
            SloTextStyle.SUBTITLE1 -> subtitle1
            SloTextStyle.SUBTITLE2 -> subtitle2
            SloTextStyle.BODY1 -> body1
            SloTextStyle.BODY2 -> body2
            SloTextStyle.BUTTON -> button
            SloTextStyle.CAPTION -> caption
        }
    }
}
