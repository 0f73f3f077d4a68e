/*
 * Defines the text style scale that the theme hands down through `LocalSloTypography`. Every
 * default style builds its font family from `SloFonts.base`, and sizes run from 60 sp for
 * `display` down to 12 sp for `caption`. As a data class, it lets callers replace single styles
 * with named arguments or `copy()` and keep the rest.
 */
package app.slo

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Most letter spacings are absolute in sp, but `caption` uses em, which scales with its font size:
 * 0.4 em at 12 sp gives 4.8 sp. The negative spacing on `display` and `h1` reduces the gaps
 * between letters at the two largest sizes.
 */
data class SloTypography(
    val display: TextStyle = TextStyle(
        fontSize = 60.sp,
        fontWeight = FontWeight.Light,
        fontFamily = FontFamily(SloFonts.base),
        letterSpacing = (-1.5).sp
    ),
    val h1: TextStyle = TextStyle(
        fontSize = 48.sp,
        fontWeight = FontWeight.Light,
        fontFamily = FontFamily(SloFonts.base),
        letterSpacing = (-0.5).sp
    ),
    val h2: TextStyle = TextStyle(
        fontSize = 34.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(SloFonts.base)
    ),
    val h3: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(SloFonts.base)
    ),
    val h4: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(SloFonts.base)
    ),
    val subtitle1: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(SloFonts.base)
    ),
    val subtitle2: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily(SloFonts.base)
    ),
    val body1: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(SloFonts.base)
    ),
    val body2: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(SloFonts.base)
    ),
    val button: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily(SloFonts.base),
        letterSpacing = 1.25.sp
    ),
    val caption: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(SloFonts.base),
        letterSpacing = 0.4.em
    ),
)
