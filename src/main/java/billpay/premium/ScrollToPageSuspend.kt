/*
 * Suspends while the pager animates to the given page; it is called from ScrollToPageLauncher's
 * coroutine.
 */
package billpay.premium

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
suspend fun ScrollToPageSuspend(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
