/*
 * Starts the billing flow for the plan on the pager's current page by passing that plan's
 * productId to the billing manager.
 */
package billpay.premium

import androidx.compose.runtime.State
import billing.BillingManager
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import jp.nornevik.slo.modules.billpay.models.SubscriptionPlan
import purchase.PurchaseDetail
import purchase.PurchaseResult

@ExperimentalPagerApi
class PurchaseClickAction(private val billingManager: BillingManager<String, PurchaseResult<PurchaseDetail>>, private val pagerState: PagerState, private val plans: State<List<SubscriptionPlan>>) {
    operator fun invoke() {
        // Throws if currentPage is past the end of the plan list.
        billingManager.launch(plans.value[pagerState.currentPage].productId)
    }
}
