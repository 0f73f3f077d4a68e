/*
 * Cache step for the post mic icon: every draw runs a ReleasedOverlayDrawLambda, made anew each
 * time the cache is rebuilt.
 */
package post.screens

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel

internal class RecordingOverlayCacheLambda(
	private val viewModel: PostViewModel,
) : (CacheDrawScope) -> DrawResult {
	override fun invoke(scope: CacheDrawScope): DrawResult {
		return scope.onDrawWithContent(
			ReleasedOverlayDrawLambda(viewModel)
		)
	}
}
