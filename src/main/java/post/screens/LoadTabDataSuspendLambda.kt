/*
 * Loads the feed for the pager's current page only when that feed's flow is still empty, so coming
 * back to a tab keeps its posts. Page 1 means weekly event posts, page 2 popular posts, and any
 * other page the main posts.
 */
package post.screens

import com.google.accompanist.pager.PagerState
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import kotlinx.coroutines.CoroutineScope

internal class LoadTabDataSuspendLambda(
	private val tabState: PagerState,
	private val viewModel: PostViewModel,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		when (tabState.currentPage) {
			1 -> {
				if (viewModel.weeklyEventPostsFlow.value.isEmpty()) {
					viewModel.loadWeeklyEventPosts()
				}
			}
			2 -> {
				if (viewModel.popularPostsFlow.value.isEmpty()) {
					viewModel.loadPopularPosts()
				}
			}
			else -> {
				if (viewModel.postsFlow.value.isEmpty()) {
					viewModel.loadPosts()
				}
			}
		}
	}
}
