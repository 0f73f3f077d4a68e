/*
 * Makes a set of colors, dimensions, typography and shapes available to everything composed inside
 * `content` through composition locals. Any argument left out falls back to the value an enclosing
 * provider already supplies. Colors pass through one remembered instance whose fields are
 * overwritten on every composition, so readers keep the same object while its values follow the
 * argument.
 */
package app.slo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

@Composable
fun SloTheme(
    darkTheme: Boolean = true,
    colors: SloColors = LocalSloColors.current,
    typography: SloTypography = LocalSloTypography.current,
    dimensions: SloDimensions = LocalSloDimensions.current,
    shapes: SloShapes = LocalShapes.current,
    content: @Composable () -> Unit,
) {
    // One remembered instance; its observable state is refreshed from the given colors on each composition.
    val colorsState = remember { colors.copy() }

    // Only the fields assigned here track later changes; any other `SloColors` field keeps the
    // value copied on the first composition.
    colorsState.primary = colors.primary
    colorsState.onPrimary = colors.onPrimary
    colorsState.secondary = colors.secondary
    colorsState.onSecondary = colors.onSecondary
    colorsState.background = colors.background
    colorsState.onBackground = colors.onBackground
    colorsState.surface = colors.surface
    colorsState.onSurface = colors.onSurface
    colorsState.error = colors.error
    colorsState.onError = colors.onError
    colorsState.primaryVariant = colors.primaryVariant
    colorsState.secondaryVariant = colors.secondaryVariant
    colorsState.border = colors.border
    colorsState.divider = colors.divider
    colorsState.disabled = colors.disabled
    colorsState.accent = colors.accent

    // `content` receives the remembered colors instance rather than the `colors` argument itself,
    // alongside the other three values unchanged.
    CompositionLocalProvider(
        LocalSloColors provides colorsState,
        LocalSloDimensions provides dimensions,
        LocalSloTypography provides typography,
        LocalShapes provides shapes
    ) {
        content()
    }
}
