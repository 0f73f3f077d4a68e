package post.screens

import androidx.compose.foundation.pager.PagerState
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import kotlinx.coroutines.CoroutineScope

internal class LoadTabDataSuspendLambda(
	private val tabState: PagerState,
	private val viewModel: PostViewModel,
) : suspend (CoroutineScope) -> Unit {
	/**
	 * Each page's list is loaded only while it is empty, so returning to a page keeps what was
	 * fetched. Pages other than 1 and 2 use posts.
	 */
	override suspend fun invoke(scope: CoroutineScope) {
		when (tabState.currentPage) {
			1 -> {
				if (viewModel.weeklyEventPosts.value.isEmpty()) {
					viewModel.loadWeeklyEventPosts()
				}
			}
			2 -> {
				if (viewModel.popularPosts.value.isEmpty()) {
					viewModel.loadPopularPosts()
				}
			}
			else -> {
				if (viewModel.posts.value.isEmpty()) {
					viewModel.loadPosts()
				}
			}
		}
	}
}
