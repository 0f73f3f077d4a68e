/*
 * Appends a rectangular theme-coloured background to the caller's modifier chain, so padding
 * already in that chain sits outside the painted area; it must run inside composition.
 */
package destinations

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.slo.SloTheme

object DestinationHelper {
    // Fills the modifier with the theme's background colour.
    @Composable
    fun applyDependencies(sloTheme: SloTheme, modifier: Modifier): Modifier {
        return modifier.background(sloTheme.colors.background, RectangleShape)
    }
}
