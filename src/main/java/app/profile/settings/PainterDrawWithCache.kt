/*
 * Builds a cached draw step that hands the brush to PainterDrawContent, so the brush appears
 * behind the drawn content.
 */
package app.profile.settings

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Brush

internal class PainterDrawWithCache(private val brush: Brush) : CacheDrawScope.() -> DrawResult {
    override fun invoke(p1: CacheDrawScope): DrawResult {
        return with(p1) {
            onDrawWithContent(PainterDrawContent(brush))
        }
    }
}
