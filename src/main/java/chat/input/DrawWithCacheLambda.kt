/*
 * Cache-phase step for a drawWithCache modifier: it registers a content draw pass that tints what
 * was drawn according to the hasText state.
 */
package chat.input

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

class DrawWithCacheLambda(
    val brush: androidx.compose.ui.graphics.Brush,
    val hasText: androidx.compose.runtime.State<Boolean>
) : Function1<CacheDrawScope, DrawResult> {
    override fun invoke(scope: CacheDrawScope) = scope.onDrawWithContent(
        block = DrawWithContentLambda(brush, hasText)
    )
}
