/*
 * Draws a box that is clipped to a shape and filled with a colour, and makes a chosen colour the
 * default content colour for everything inside it. SloSurfaceKt.SloSurface has the same defaults
 * and passes its arguments straight to the top-level function.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.slo.SloTheme

/** A surface clipped to shape and filled with color; content is drawn in contentColor. */
@Composable
fun SloSurface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = SloTheme.colors.surface,
    contentColor: Color = SloTheme.colors.onSurface,
    content: @Composable BoxScope.() -> Unit,
) {
    // Providing LocalContentColor lets Material Text and Icon children pick up contentColor
    // without being passed it.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        // Clipping first keeps both the fill and the children's drawing inside the shape, and
        // giving the background the shape as well makes the fill match it.
        Box(modifier = modifier.clip(shape).background(color, shape), content = content)
    }
}

/** SloSurface under its compiled file name, as the compiled-form screens import it. */
object SloSurfaceKt {
    /**
     * The qualified call below resolves to the top-level function; an unqualified SloSurface here
     * would call this member again.
     */
    @Composable
    fun SloSurface(
        modifier: Modifier = Modifier,
        shape: Shape = RectangleShape,
        color: Color = SloTheme.colors.surface,
        contentColor: Color = SloTheme.colors.onSurface,
        content: @Composable BoxScope.() -> Unit,
    ) = components.SloSurface(modifier, shape, color, contentColor, content)
}
