/*
 * A no-argument callable that, when invoked, launches a coroutine in the given scope to animate
 * the pager to the page fixed at construction. GetPremiumScreen creates one per plan page as its
 * click handler.
 */
package billpay.premium

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
internal class ScrollToPageLauncher(
    val scope: CoroutineScope,
    val pagerState: PagerState,
    val page: Int,
) : Function0<Unit> {
    /**
     * Returns at once; the scroll runs in the launched coroutine, so the caller does not need to
     * suspend.
     */
    override fun invoke() {
        scope.launch {
            ScrollToPageSuspend(
                pagerState = pagerState,
                page = page
            )
        }
    }
}
