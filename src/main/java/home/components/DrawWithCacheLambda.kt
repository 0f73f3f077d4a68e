/*
 * Turns a cache draw scope into a draw result that delegates all drawing to DrawWithContentLambda.
 */
package home.components

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

object DrawWithCacheLambda : (CacheDrawScope) -> DrawResult {

    override fun invoke(
        scope: CacheDrawScope
    ): DrawResult {
         return scope.onDrawWithContent(DrawWithContentLambda)
    }
}
