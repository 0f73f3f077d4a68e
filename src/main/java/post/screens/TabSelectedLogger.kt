package post.screens

import android.os.Bundle
import analytics.AnalyticsLogger
import f7.i_2

internal class TabSelectedLogger(
    private val pagerState: i_2,
    private val tabIndex: Int,
    private val analytics: AnalyticsLogger,
    private val tab: String
) {
    fun run() {
        // Logs only when pagerState.f() equals tabIndex; otherwise the call does nothing.
        if (pagerState.f() == tabIndex) {
            analytics.logEvent("event_post_tab_selected", Bundle().apply {
                putString("tab", tab)
            })
        }
    }
}
