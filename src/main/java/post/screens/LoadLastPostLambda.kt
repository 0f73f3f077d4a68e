/*
 * Handles the last post of a feed page by starting a load for that page's own feed, unless that
 * page's loaded flag is already set. Page 1 uses the weekly event loader, page 2 the popular posts
 * loader, and any other page the default post loader; each loader receives the last post.
 */
package post.screens

import app.postfeed.PopularPostsLoader
import app.postfeed.PostPagingLoader
import app.postfeed.WeeklyEventLoader
import com.google.accompanist.pager.PagerState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.comment.Post
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import kotlinx.coroutines.launch

internal class LoadLastPostLambda(
	private val tabState: PagerState,
	private val viewModel: PostViewModel,
	private val loadedSecondTab: State<Boolean>,
	private val loadedFirstTab: State<Boolean>,
	private val loadedDefaultTab: State<Boolean>,
	// The page whose last row asks for more: its own feed is loaded, not the visible tab's.
	private val page: Int,
) : (Post) -> Unit {
	override fun invoke(lastPost: Post) {
		when (page) {
			1 -> {
				if (!loadedFirstTab.value) {
					// The load is launched on the view model's scope and dispatcher without
					// waiting, so invoke returns at once, and each call made while the flag is
					// still false starts another load.
					viewModel.viewModelScope.launch(viewModel.dispatcher) { WeeklyEventLoader(viewModel, lastPost).load() }
				}
			}
			2 -> {
				if (!loadedSecondTab.value) {
					viewModel.viewModelScope.launch(viewModel.dispatcher) { PopularPostsLoader(viewModel, lastPost).load() }
				}
			}
			else -> {
				if (!loadedDefaultTab.value) {
					viewModel.viewModelScope.launch(viewModel.dispatcher) { PostPagingLoader(viewModel, lastPost).load() }
				}
			}
		}
	}
}
