package app.slo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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

    // The same values under the names other screens read. The composer-taking forms are the
    // names the compiled-form callers use; the composer is the current one, so it is not read.
    val dimens: SloDimensions
        @Composable @ReadOnlyComposable get() = dimensions

    @Suppress("UNUSED_PARAMETER")
    @Composable @ReadOnlyComposable
    fun dimens(composer: Composer): SloDimensions = dimensions

    @Suppress("UNUSED_PARAMETER")
    @Composable @ReadOnlyComposable
    fun dimensions(composer: Composer): SloDimensions = dimensions

    @Suppress("UNUSED_PARAMETER")
    @Composable @ReadOnlyComposable
    fun getDimensions(composer: Composer): SloDimensions = dimensions

    @Suppress("UNUSED_PARAMETER")
    @Composable @ReadOnlyComposable
    fun colors(composer: Composer): SloColors = colors

    @Composable @ReadOnlyComposable
    fun colors(): SloColors = colors

    @Suppress("UNUSED_PARAMETER")
    @Composable @ReadOnlyComposable
    fun getColors(composer: Composer): SloColors = colors

    @Composable @ReadOnlyComposable
    fun shapes(): SloShapes = shapes

    /** Spacing of dialogs. */
    fun spacing(): SloSpacing = defaultSpacing

    /** Fixed greys (the photo grid's cells). */
    val colorSize: SloColorSize get() = SloColorSize

    /** Fixed corner shapes. */
    val shapeSize: SloShapeSize get() = SloShapeSize
}
