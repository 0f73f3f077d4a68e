package app.profile.overview

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * 指定されたタブの位置までスクロールします
 *
 * @param pagerState [PagerState]
 * @param tabIndex スクロール先のタブ
 */
@OptIn(ExperimentalPagerApi::class)
fun ScrollToTabEffect(
    pagerState: PagerState,
    tabIndex: Int,
): suspend CoroutineScope.() -> Unit = {
    pagerState.animateScrollToPage(tabIndex, 0f)
}
