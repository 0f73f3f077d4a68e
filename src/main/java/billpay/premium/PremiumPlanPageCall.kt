package billpay.premium

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import jp.nornevik.slo.modules.billpay.models.SubscriptionPlan

/** The screen's call: one plan card for [page], scrolling to it on a tap through [onClick]'s pager. */
@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun PagerScope.PremiumPlanPage(page: Int, plans: List<SubscriptionPlan>, onClick: ScrollToPageLauncher) {
    val planList = rememberUpdatedState(plans)
    with(PremiumPlanPage(onClick.pagerState, onClick.scope, planList)) { this@PremiumPlanPage.invoke(page) }
}
