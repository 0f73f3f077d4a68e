/*
 * Renders a paged post feed: three fixed tabs (latest, weekly event, hottest) followed by one page
 * per category string, with pull-to-refresh, a report bottom sheet, and top-bar and
 * floating-button actions that navigate to other destinations. PostPagerScreen holds the screen
 * state and passes one PagerState to PostTab and PostTabContent, so the tab row, the pager and the
 * refresh handler all read the same current page. PostViewModel supplies the feeds, the refreshing
 * flag and the last-page flags. A post's safety-tools action stores that post and opens the sheet,
 * the sheet's report action navigates with the stored post, and the report result hides the sheet
 * and resets the post. A true result from the recording screen reloads all three feeds.
 */
package post.screens

import analytics.AnalyticsProvider
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import android.os.Bundle
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.ui.components.SloScaffold
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import destinations.LikesPagerScreenDestination
import destinations.PostRecordingScreenDestination
import destinations.PremiumOnlyDialogScreenDestination
import destinations.ReportPostDestination
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import app.slo.SloTheme
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import kotlinx.coroutines.launch
import post.components.PostTopAppBar
import post.components.ReportPostBottomSheet
import app.comment.Post

@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Destination
@Composable
fun PostPagerScreen(
    navController: NavHostController,
    reportResultRecipient: ResultRecipient<ReportPostDestination, Post>,
    postResultRecipient: ResultRecipient<PostRecordingScreenDestination, Boolean>,
    navGraphViewModel: PostViewModel = hiltViewModel(),
) {
    // Holds a default User() until the use case's flow emits, so a navigation triggered before
    // then passes that default user.
    val currentUser by navGraphViewModel.getCurrentUserUseCase.execute().collectAsState(initial = User())

    val tabState: PagerState =
        rememberPagerState()

    val postCategories: Array<String> =
        stringArrayResource(R.array.post_category_tag)
    // The order fixes the page meaning used by onRefresh and PostTabContent: index 0 is latest, 1
    // is weekly event, 2 is hottest; pages after these are categories.
    val postTabs: Array<String> = arrayOf(
        stringResource(R.string.text_post_tab_title_latest),
        "🏆".plus("\u0020").plus(stringResource(R.string.text_post_tab_title_weekly_event)),
        "🔥".plus("\u0020").plus(stringResource(R.string.text_post_tab_title_hottest)),
    )

    // Starts hidden and only becomes true after the feed reports an upward scroll.
    val isFabVisible = remember { mutableStateOf(false) }

    val scrollCallback: (ScrollDirection) -> Unit = { direction ->
        isFabVisible.value = when (direction) {
            ScrollDirection.UP -> true
            ScrollDirection.DOWN -> false
        }
    }

    val scope = rememberCoroutineScope()
    val selectedPost = remember { mutableStateOf(Post()) }

    // Every recomposition overwrites this from the sheet's isVisible, so the sheet state has the
    // final say; the true set in safetyToolsCallback only covers the moment before the sheet
    // reports itself visible.
    val isOpenedBottomSheet = remember { mutableStateOf(false) }

    // Rejecting HalfExpanded means the sheet only moves between hidden and fully expanded.
    val postBottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        )
    // 바텀시트가 열려 있는 동안에는 FAB를 숨김
    isOpenedBottomSheet.value = postBottomSheetState.isVisible

    // The post is stored before show() so the sheet's report action reads this post rather than
    // the previous or default one.
    val safetyToolsCallback: (Post) -> Unit = { post ->
        scope.launch {
            selectedPost.value = post
            isOpenedBottomSheet.value = true
            postBottomSheetState.show()
        }
    }

    val isRefreshing by navGraphViewModel.refreshingFlow.collectAsState()

    // Category pages (index 3 and up) fall to the else branch and reload latest posts, because
    // they are filtered views of the latest feed.
    fun onRefresh() {
        when (tabState.currentPage) {
            1 -> {
                navGraphViewModel.loadWeeklyEventPosts()
            }
            2 -> {
                navGraphViewModel.loadPopularPosts()
            }
            else -> {
                navGraphViewModel.loadPosts()
            }
        }
    }

    // onRefresh reads tabState.currentPage when it is called, so a pull refreshes whichever page
    // is showing at that moment.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = ::onRefresh,
    )

    // Only the notification action checks this flag; the add-post and floating-button actions
    // navigate even while a post is saving.
    val isUploading by navGraphViewModel.isSavingPost
    // The likes pager opens for a subscriber; anyone else gets the premium-only dialog.
    val isPremiumUser by navGraphViewModel.checkActiveSubscriptionUseCase.isSubscribed().collectAsState(initial = false)

    // Both outcomes are ignored. Whether the report was sent or cancelled, the sheet is hidden and
    // the selected post goes back to an empty Post().
    reportResultRecipient.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> {}
            is NavResult.Value -> {}
        }
        scope.launch {
            postBottomSheetState.hide()
            selectedPost.value = Post()
        }
    }

    // Only a true value reloads, and it refreshes all three feeds. Cancel or false leaves the
    // loaded posts as they are.
    postResultRecipient.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> {}
            is NavResult.Value -> {
                if (result.value) {
                    navGraphViewModel.loadPosts()
                    navGraphViewModel.loadPopularPosts()
                    navGraphViewModel.loadWeeklyEventPosts()
                }
            }
        }
    }

    SloScaffold(
        navController = navController,
        topBar = {
            PostTopAppBar(
                onNotificationClick = {
                    if (!isUploading) {
                        if (isPremiumUser) {
                            navController.navigate(LikesPagerScreenDestination(currentUser, 1))
                        } else {
                            navController.navigate(PremiumOnlyDialogScreenDestination)
                        }
                    }
                },
                onAddPostClick = {
                    navController.navigate(
                        PostRecordingScreenDestination.createRoute(
                            currentUser = currentUser,
                        )
                    )
                },
            )
        },
        floatingActionButton = {
            AnimatedVisibility(
                visible = isFabVisible.value && !isOpenedBottomSheet.value,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Shown only while the last scroll was upward and the report sheet is closed. It
                // navigates to the same recording route as the top bar's add-post action.
                PostFloatingActionButton(
                    onClick = {
                        navController.navigate(
                            PostRecordingScreenDestination.createRoute(
                                currentUser = currentUser,
                            )
                        )
                    },
                )
            }
        },
    ) { paddingValues ->
        ModalBottomSheetLayout(
            sheetContent = {
                ReportPostBottomSheet(
                    onReportClicked = {
                        scope.launch {
                            // selectedPost is read when the action runs, so the report screen gets
                            // the post stored by the most recent safetyToolsCallback.
                            navController.navigate(
                                ReportPostDestination(
                                    ReportPostDestination.ReportPostNavArgs(post = selectedPost.value)
                                )
                            )
                        }
                    },
                )
            },
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .padding(bottom = paddingValues.calculateBottomPadding()),
            sheetState = postBottomSheetState,
            sheetShape = SloTheme.shapes.bottomSheet,
        ) {
            // The pullRefresh modifier sits on the Box that holds both the tab row and the pager,
            // so a pull gesture anywhere in the content triggers onRefresh.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState),
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // Only the three fixed titles become tabs; category pages can be reached by
                    // swiping but have no tab of their own.
                    PostTab(tabState, *postTabs)

                    // The pager gets tabCount + categoryCount pages. For example, 3 tabs and 5
                    // categories give 8 pages, where pages 3 to 7 map to category indices 0 to 4.
                    PostTabContent(
                        navController = navController,
                        viewModel = navGraphViewModel,
                        pagerState = tabState,
                        currentUser = currentUser,
                        scrollCallback = scrollCallback,
                        tabCount = postTabs.size,
                        categoryCount = postCategories.size,
                        safetyToolsCallback = safetyToolsCallback,
                    )
                }
                // Drawn after the Column so it sits above the feed, aligned to the top centre of
                // the Box.
                PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            }
        }
    }
}

/**
 * Draws a scrollable tab row whose selection and indicator follow the pager. Tapping a tab scrolls
 * the pager to that tab.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun PostTab(
    pagerState: PagerState,
    vararg tabs: String,
) {
    val scope = rememberCoroutineScope()
    // selectedTabIndex comes from the pager, so swiping pages moves the highlighted tab without a
    // tap.
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = SloTheme.colors.background,
        contentColor = SloTheme.colors.onBackground,
        edgePadding = SloTheme.dimensions.paddingMedium,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                color = SloTheme.colors.primary,
            )
        },
    ) {
        val analytics = AnalyticsProvider.analytics.current
        // Each tab gets its own LaunchedEffect keyed on currentPage. Every page change therefore
        // restarts one effect per tab, each passing that tab's index and title to
        // TabSelectedLogger.
        tabs.forEachIndexed { index, title ->
            LaunchedEffect(pagerState.currentPage) {
                TabSelectedLogger(pagerState, index, analytics, title).run()
            }
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    scope.launch {
                        // animateScrollToPage suspends, so it runs in the remembered scope instead
                        // of directly in the click handler.
                        pagerState.animateScrollToPage(index)
                    }
                },
                modifier = Modifier.padding(SloTheme.dimensions.paddingSmall),
                selectedContentColor = SloTheme.colors.textPrimary,
            ) {
                Text(text = title)
            }
        }
    }
}

/**
 * Supplies each pager page with its post list and its paging callback, picking the feed by page
 * index.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun PostTabContent(
    navController: NavController,
    viewModel: PostViewModel,
    pagerState: PagerState,
    currentUser: User,
    scrollCallback: (ScrollDirection) -> Unit,
    tabCount: Int,
    categoryCount: Int,
    safetyToolsCallback: (Post) -> Unit,
) {
    // These stay as State objects rather than delegated values, so the paging lambda can read the
    // latest last-page flag when it is invoked.
    val isLatestLastPage = viewModel.noMorePostFlow.collectAsState()
    val isHottestLastPage = viewModel.noMorePopularPostFlow.collectAsState()
    val isWeeklyEventLastPage = viewModel.noMoreWeeklyEventPostFlow.collectAsState()
    // The next page of a tab's feed, after the last post shown.

    HorizontalPager(
        count = tabCount + categoryCount,
        state = pagerState,
    ) { page ->
        val latestPosts by viewModel.postsFlow.collectAsState(initial = emptyList())
        // Every composed page collects all three feeds with an empty-list initial value, so a page
        // shows nothing until its flow emits.
        val hottestPosts by viewModel.popularPostsFlow.collectAsState(initial = emptyList())
        val weeklyEventPosts by viewModel.weeklyEventPostsFlow.collectAsState(initial = emptyList())

        // 0: 최신, 1: 위클리 이벤트, 2: 인기, 그 외: 카테고리별 최신 게시물
        val posts = when (page) {
            0 -> latestPosts
            1 -> weeklyEventPosts
            2 -> hottestPosts
            else -> {
                // The category index is page - tabCount. For example, page 4 with tabCount 3 keeps
                // only latest posts whose categoryTags contain 1, so category pages show only
                // posts already loaded into the latest feed.
                latestPosts
                    .filter { it.post.categoryTags.contains(page - tabCount) }
            }
        }

        // Runs in every page the pager currently composes, not only the visible one, and restarts
        // whenever the current page changes.
        LaunchedEffect(pagerState.currentPage) {
            LoadTabDataSuspendLambda(pagerState, viewModel)(this)
        }

        // posts is the filtered list chosen above. scrollCallback and safetyToolsCallback are
        // passed through unchanged to drive the screen-level FAB and bottom sheet.
        PostScreen(
            navController = navController,
            viewModel = viewModel,
            posts = posts,
            currentUser = currentUser,
            scrollCallback = scrollCallback,
            onSafetyToolsClicked = safetyToolsCallback,
            // The feed is picked from the page being composed, not from the current page,
            // so a neighbouring page asking for more loads its own feed (not duplicates
            // into the visible tab's). Category pages load more latest posts. Nothing is
            // requested once the feed reports its last page.
            fetchNextPostsCallback = LoadLastPostLambda(pagerState, viewModel, isHottestLastPage, isWeeklyEventLastPage, isLatestLastPage, page),
        )
    }
}
