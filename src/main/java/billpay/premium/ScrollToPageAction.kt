/*
 * Animates the pager to a target page without blocking, launching the suspending scroll as a
 * coroutine in the supplied scope.
 */
package billpay.premium

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalPagerApi
class ScrollToPageAction(private val scope: CoroutineScope, private val pagerState: PagerState) {
    operator fun invoke(targetPage: Int) {
        scope.launch {
            pagerState.animateScrollToPage(targetPage)
        }
    }
}
