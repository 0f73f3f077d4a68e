/*
 * Runs a step-by-step onboarding flow as a horizontal pager of eight pages, with a tab strip, an
 * animated progress bar and Prev/Next buttons. OnboardingPagerScreen owns the shared state: a
 * validity map that each page fills through onValidChange, first/last-page flags, and a progress
 * fraction taken from the current page. It hands that state to OnboardingTab, which only mirrors
 * the current page, and to OnboardingTabContent, which draws the pages and the buttons that move
 * the shared PagerState. A page can also move the flow forward itself through onRequireScroll,
 * which scrolls one page ahead on the screen's coroutine scope.
 */
package onboarding.screens

import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.SloScaffold
import app.ui.components.SloButton
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import jp.nornevik.slo.R
import app.slo.SloTextStyle
import app.slo.SloTheme
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Builds the page list and derives all button and progress state from pagerState.currentPage, so
 * the tab strip, progress bar and buttons stay in step with whichever page the pager shows.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun OnboardingPagerScreen(
    navController: NavController,
    model: OnboardingViewModel = hiltViewModel()
) {
    // Each page's own validity, by its index: Next follows the shown page's entry, so a page that
    // reports as it scrolls away or before it is shown does not enable Next on another page.
    val isNextEnabled = remember { mutableStateMapOf<Int, Boolean>() }
    // Both flags start true, so neither Prev nor Next is visible until the effect below first
    // collects the current page and clears the flags that don't apply.
    val isLastPage = remember { mutableStateOf(true) }
    val isFirstPage = remember { mutableStateOf(true) }
    val pagerState = rememberPagerState()
    // Target value only; progress below eases toward it over 1500 ms each time the page changes,
    // instead of jumping.
    val pageFraction = remember { mutableStateOf(0f) }
    val progress by animateFloatAsState(
        targetValue = pageFraction.value,
        animationSpec = tween(durationMillis = 1500),
    )
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Runs on the screen's scope so page callbacks can move the pager without a scope of their
    // own. It reads currentPage when the coroutine runs, so it always advances one step from
    // wherever the pager is at that moment.
    val scrollToNextPage = {
        scope.launch {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }
    // List order is pager order, and the index each onValidChange writes must equal that page's
    // position, because Next reads isNextEnabled at pagerState.currentPage. PrivacyPolicyAgreement
    // reports no validity, so its entry stays absent; it is the last page, where Next is hidden
    // anyway.
    val pages = listOf<OnboardingTabItem>(
        OnboardingTabItem.Name(
            navController = navController,
            onValidChange = {
                isNextEnabled[0] = it
            },
        ),
        OnboardingTabItem.Birthday(
            onValidChange = {
                isNextEnabled[1] = it
            },
            onRequireScroll = {
                scrollToNextPage()
            },
            navController = navController,
        ),
        OnboardingTabItem.Gender(
            navController = navController,
            onValidChange = {
                isNextEnabled[2] = it
            },
            onRequireScroll = {
                scrollToNextPage()
            },
        ),
        OnboardingTabItem.Avatar2(
            navController = navController,
            onValidChange = {
                isNextEnabled[3] = it
            },
            onRequireScroll = {
                scrollToNextPage()
            },
        ),
        OnboardingTabItem.Photo(
            onValidChange = {
                isNextEnabled[4] = it
            },
            onRequireScroll = {
                scrollToNextPage()
            },
            navController = navController,
        ),
        OnboardingTabItem.Voice(
            onValidChange = {
                isNextEnabled[5] = it
            },
            onRequireScroll = {
                scrollToNextPage()
            },
            navController = navController,
        ),
        OnboardingTabItem.SexualOrientation(
            onValidChange = {
                isNextEnabled[6] = it
            },
            onRequireScroll = {
                scrollToNextPage()
            },
            navController = navController,
        ),
        OnboardingTabItem.PrivacyPolicyAgreement(
            navController = navController,
            onRequireScroll = {
                scrollToNextPage()
            },
        ),
    )
    // Keyed on pagerState, so one collector runs for the screen's lifetime; snapshotFlow emits the
    // starting page and then each change of currentPage.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                isFirstPage.value = page == 0
                isLastPage.value = page == pages.lastIndex
                // Maps the page index onto 0..1 for the progress bar: with eight pages, page 0
                // gives 0, page 3 gives 3/7 ≈ 0.43, and page 7 gives 1.
                pageFraction.value = page.toFloat() / (pages.size - 1)
            }
    }
    SloScaffold(
        navController = navController,
        showBackButton = false,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding(),
                )
                .background(SloTheme.colors.background)
        ) {
            // Tabs only show position; the pager below is what actually changes page.
            OnboardingTab(
                pages = pages,
                pagerState = pagerState,
            )
            // A page that has not yet reported has no entry, so the lookup yields null, compares
            // unequal to true, and Next stays disabled until that page reports valid.
            OnboardingTabContent(
                pages = pages,
                pagerState = pagerState,
                isNextEnabled = isNextEnabled[pagerState.currentPage] == true,
                progress = progress,
                isLastPage = isLastPage.value,
                isFirstPage = isFirstPage.value,
            )
        }
    }
}

/**
 * Draws one empty, non-clickable tab per page. The indicator is offset by pagerTabIndicatorOffset,
 * so it slides along with the pager's scroll position rather than jumping when the scroll settles.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun OnboardingTab(
    modifier: Modifier = Modifier,
    pages: List<OnboardingTabItem>,
    pagerState: PagerState,
) {
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        backgroundColor = SloTheme.colors.background,
        contentColor = SloTheme.colors.primary,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.pagerTabIndicatorOffset(pagerState, tabPositions)
            )
        },
    ) {
        pages.forEachIndexed { index, _ ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {},
                selectedContentColor = SloTheme.colors.accent,
            ) {}
        }
    }
}

/**
 * Stateless apart from its coroutine scope. It draws the progress bar, the pager and the two
 * navigation buttons from values computed by OnboardingPagerScreen, and changes the page only by
 * scrolling the shared pagerState.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun OnboardingTabContent(
    pages: List<OnboardingTabItem>,
    pagerState: PagerState,
    isNextEnabled: Boolean,
    progress: Float,
    isLastPage: Boolean,
    isFirstPage: Boolean,
) {
    // Scope for button clicks, since animateScrollToPage suspends and cannot run directly inside
    // onClick.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium),
            color = SloTheme.colors.indicator,
        )
        // Pages are only changed through the buttons, not by swiping
        HorizontalPager(
            count = pages.size,
            modifier = Modifier.weight(1f),
            state = pagerState,
            itemSpacing = SloTheme.dimensions.spacerSmall,
            userScrollEnabled = false,
        ) { page ->
            pages[page].content(
                abs(calculateCurrentOffsetForPage(page)),
                pagerState.currentPage == page,
            )
        }
        // Two equal-weight columns keep Prev pinned left and Next pinned right even while the
        // other button is hidden.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                AnimatedVisibility(
                    visible = !isFirstPage,
                    enter = buttonEnterTransition,
                    exit = buttonExitTransition,
                ) {
                    // Shown only off the first page, so a press moves back one page from the
                    // current one.
                    SloButton(
                        modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                        color = SloTheme.colors.primary,
                        text = stringResource(R.string.btn_prev),
                        textType = SloTextStyle.BUTTON,
                        onClick = {
                            scope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage - 1)
                            }
                        },
                    )
                }
            }
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End,
            ) {
                AnimatedVisibility(
                    visible = !isLastPage,
                    enter = buttonEnterTransition,
                    exit = buttonExitTransition,
                ) {
                    // Shown on every page but the last, and enabled only while the current page's
                    // own entry in the validity map is true.
                    SloButton(
                        modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                        color = SloTheme.colors.primary,
                        text = stringResource(R.string.btn_next),
                        textType = SloTextStyle.BUTTON,
                        enabled = isNextEnabled,
                        onClick = {
                            scope.launch {
                                // Same one-step advance that scrollToNextPage performs for page
                                // callbacks, but launched on this composable's scope.
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        },
                    )
                }
            }
        }
    }
}
