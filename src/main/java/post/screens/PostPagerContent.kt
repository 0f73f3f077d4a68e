/*
 * Draws a pull-to-refresh post screen: a tab row and the pager content stacked in a column, with a
 * refresh indicator laid over the top. The caller supplies every piece of state, including the
 * pull-refresh state, the pager state, the tab arrays and the State holders for the user and the
 * refresh flag. This class only wires those pieces into PostTab and PostTabContent. It reads
 * currentUser and isRefreshing during composition, so a change to either State recomposes it.
 */
package post.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import f7.i_2
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import app.comment.Post
import app.slo.SloTheme
import androidx.navigation.NavController

@OptIn(ExperimentalMaterialApi::class)
internal class PostPagerContent(
    private val pullRefreshState: PullRefreshState,
    private val pagerState: i_2,
    private val tabLabels: Array<String>,
    private val tabRoutes: Array<String>,
    private val navController: NavController,
    private val viewModel: PostViewModel,
    private val onEvent: (PostScreenEvent) -> Unit,
    private val onSelect: (Post) -> Unit,
    private val currentUser: State<User?>,
    private val isRefreshing: State<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The pullRefresh modifier sits on the outer Box, so a pull gesture anywhere over the
        // column drives pullRefreshState.
        Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
            Column(modifier = Modifier.fillMaxSize().background(SloTheme.colors.background)) {
                PostTab(
                    pagerState = pagerState,
                    tabs = arrayOf(*tabLabels, *tabRoutes)
                )
                // The two array sizes are passed as separate counts, so PostTabContent gets the
                // same split that the joined tab array above loses.
                PostTabContent(
                    pagerState = pagerState,
                    viewModel = viewModel,
                    navController = navController,
                    currentUser = currentUser.value,
                    onEvent = onEvent,
                    tabCount = tabLabels.size,
                    weeklyTabCount = tabRoutes.size,
                    onSelect = onSelect
                )
            }
            // It is declared after the Column inside the Box, so it is drawn on top of the tabs,
            // aligned to the top centre.
            PullRefreshIndicator(
                refreshing = isRefreshing.value,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = SloTheme.colors.surface,
                contentColor = SloTheme.colors.indicator
            )
        }
    }
}
