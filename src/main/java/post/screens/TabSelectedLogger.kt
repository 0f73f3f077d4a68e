/*
 * Logs an analytics event naming a tab, but only when the pager is currently on that tab's index.
 */
package post.screens

import android.os.Bundle
import analytics.AnalyticsLogger
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
internal class TabSelectedLogger(
    private val pagerState: PagerState,
    private val tabIndex: Int,
    private val analytics: AnalyticsLogger,
    private val tab: String
) {
    fun run() {
        // The check compares against the page at call time; for example, with tabIndex 1 and
        // currentPage 0 nothing is logged.
        if (pagerState.currentPage == tabIndex) {
            // The event carries a single "tab" string extra holding the tab value.
            analytics.logEvent("event_post_tab_selected", Bundle().apply {
                putString("tab", tab)
            })
        }
    }
}
