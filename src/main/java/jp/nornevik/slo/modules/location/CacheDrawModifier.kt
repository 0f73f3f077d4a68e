/*
 * Supplies drawWithCache with a cache step that registers the shared DrawContentOverlay instance
 * as the content-drawing block, so no new lambda is created.
 */
package jp.nornevik.slo.modules.location

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

/**
 * [DrawContentOverlay]を[CacheDrawScope.onDrawWithContent]ハンドラとして渡す。
 */
internal object CacheDrawModifier : (CacheDrawScope) -> DrawResult {

    override fun invoke(cacheDrawScope: CacheDrawScope) = cacheDrawScope.onDrawWithContent(
        block = DrawContentOverlay.instance,
    )
}
