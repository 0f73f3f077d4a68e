/*
 * Logs a tab-selection analytics event only when the pager's current page equals the given tab
 * index; on any other page it does nothing.
 */
package app.profile.overview

import analytics.AnalyticsLogger
import android.os.Bundle
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * プロフィールのタブ選択時のアナリティクス送信
 *
 * @param pagerState [PagerState]
 * @param tabIndex タブ
 * @param analytics アナリティクスの送信
 * @param tabName タブ名
 */
@OptIn(ExperimentalPagerApi::class)
fun TabSelectedAnalyticsEffect(
    pagerState: PagerState,
    tabIndex: Int,
    analytics: AnalyticsLogger,
    tabName: String,
): suspend CoroutineScope.() -> Unit = {
    if (pagerState.currentPage == tabIndex) {
        // タブが選択されたことを送信
        val bundle = Bundle()
        // The tab's name, not its index, is sent under the "tab" key.
        bundle.putString("tab", tabName)
        analytics.logEvent("event_profile_tab_selected", bundle)
    }
}
