/*
 * Shows a likes screen with a top app bar and two swipeable tabs, one for profile likes and one
 * for post likes. LikesPagerScreen builds the tab list and one pager state. It hands that same
 * state to LikesTab and LikesTabContent, so the tab row and the pager stay in step: swiping
 * changes currentPage, which moves the highlighted tab and indicator, and tapping a tab scrolls
 * the pager. The scaffold state is shared between the scaffold and the profile-likes tab.
 */
package likes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions
import app.ui.components.SloScaffold
import components.topbar.NavigationBackAction
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.launch

/**
 * initialPage is an index into the tab list built below, so 0 opens ProfileLikes and 1 opens
 * PostLikes.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPagerApi::class)
@Composable
fun LikesPagerScreen(
    navController: NavController,
    currentUser: User,
    initialPage: Int = 0
) {
    val pagerState = rememberPagerState()
    // This scaffold state goes both to SloScaffold and to the ProfileLikes tab, so both work with
    // the same scaffold.
    val recordingSource = rememberScaffoldState()
    val scope = rememberCoroutineScope()

    // The list order fixes the page numbers: page 0 is ProfileLikes and page 1 is PostLikes.
    // LikesTab and LikesTabContent both index this list. It is not wrapped in remember, so it is
    // rebuilt on each recomposition.
    val tabs = listOf(
        LikesTabItem.ProfileLikes(
            navController = navController,
            scaffoldState = recordingSource,
            currentUser = currentUser
        ),
        LikesTabItem.PostLikes(
            navController = navController,
            currentUser = currentUser
        )
    )

    // Keyed on Unit, this runs once when the screen enters composition, so a later change to
    // initialPage does not move the pager.
    LaunchedEffect(Unit) {
        scope.launch {
            // scrollToPage jumps straight to the page without animating.
            pagerState.scrollToPage(initialPage)
        }
    }

    // The bottom bar is hidden, and only the top and bottom insets from innerPadding are applied
    // to the content.
    SloScaffold(
        navController = navController,
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = "リアクションユーザー一覧",
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = LocalSloDimensions.current.fontSizeTopAppBarTitle
                        )
                    )
                },
                navigationIcon = { NavigationBackAction(navController) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = LocalSloColors.current.background,
                    titleContentColor = LocalSloColors.current.onBackground
                )
            )
        },
        showBottomBar = false,
        scaffoldState = recordingSource,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = innerPadding.calculateTopPadding(),
                        bottom = innerPadding.calculateBottomPadding()
                    )
                    .background(LocalSloColors.current.background)
            ) {
                // タブ
                LikesTab(
                    modifier = Modifier,
                    tabs = tabs,
                    pagerState = pagerState
                )

                // タブコンテンツ
                LikesTabContent(tabs = tabs, pagerState = pagerState)
            }
        }
    )
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun LikesTab(
    modifier: Modifier = Modifier,
    tabs: List<LikesTabItem>,
    pagerState: PagerState
) {
    // onClick is not a suspend function, so tab taps launch the suspending scroll in this scope.
    val scope = rememberCoroutineScope()
    // Reading currentPage here makes the row recompose whenever the page changes, whether by swipe
    // or by tap.
    val selectedTabIndex = pagerState.currentPage

    // pagerTabIndicatorOffset moves the indicator with the pager's scroll position between tab
    // positions.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        backgroundColor = LocalSloColors.current.background,
        contentColor = LocalSloColors.current.onBackground,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                color = LocalSloColors.current.indicator
            )
        },
        tabs = {
            tabs.forEachIndexed { index, tab ->
                // tab.routeをstringResourceでタイトルに変換
                val routeTitle = when (tab.route) {
                    // This when is an expression with no else branch, so it must cover every Route
                    // value; a new route needs a title here.
                    Route.ProfileLikes -> stringResource(R.string.text_tab_title_likes_profile)
                    Route.PostLikes -> stringResource(R.string.text_tab_title_likes_post)
                }

                // Tapping a tab jumps the pager to that index; currentPage then updates, and
                // selected follows it. LikesTabTitle returns a lambda that is called with the
                // Tab's row scope as this.
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        scope.launch { pagerState.scrollToPage(index) }
                    },
                    modifier = Modifier.padding(LocalSloDimensions.current.paddingSmall),
                    selectedContentColor = LocalSloColors.current.primary,
                    content = {
                        LikesTabTitle(
                            title = routeTitle,
                        )(this)
                    }
                )
            }
        }
    )
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun LikesTabContent(tabs: List<LikesTabItem>, pagerState: PagerState) {
    // The page count equals tabs.size, so each page index maps to exactly one tab, and that tab's
    // content is drawn for it.
    HorizontalPager(
        count = tabs.size,
        state = pagerState
    ) { index ->
        tabs[index].content()
    }
}
