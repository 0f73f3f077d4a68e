package app.slo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

val LocalSloColors = staticCompositionLocalOf { SloColors() }
val LocalSloDimensions = staticCompositionLocalOf { SloDimensions() }
val LocalSloTypography = typographyLocal
val LocalShapes = staticCompositionLocalOf { SloShapes() }

/** What the screens read from the theme the nearest SloTheme provides. */
object SloTheme {
    val colors: SloColors
        @Composable @ReadOnlyComposable get() = LocalSloColors.current
    val dimensions: SloDimensions
        @Composable @ReadOnlyComposable get() = LocalSloDimensions.current
    val typography: SloTypography
        @Composable @ReadOnlyComposable get() = LocalSloTypography.current
    val shapes: SloShapes
        @Composable @ReadOnlyComposable get() = LocalShapes.current
}
