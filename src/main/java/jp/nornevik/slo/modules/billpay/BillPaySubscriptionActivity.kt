/*
 * Runs a subscription purchase and returns its outcome as an activity result. The product id comes
 * from "intent_bundle_key" and goes to BillingManager.launchPurchaseFlow once. The purchase state
 * is then read in the composition itself, and each final state logs its own analytics event before
 * finishing. Success returns RESULT_OK with token, order id and product id. Idle and Failure both
 * return RESULT_CANCELED and differ only in "purchaseResult", 0 from RESULT_CANCELED or 1 from
 * RESULT_FIRST_USER, the same numbers the one-time purchase activity uses.
 */
package jp.nornevik.slo.modules.billpay

import analytics.FirebaseAnalyticsLogger
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import app.billing.BillPaySubscriptionHiltActivity
import app.billing.BillingManager
import com.android.billingclient.api.Purchase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import purchase.Outcome as PurchaseState
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BillPaySubscriptionActivity : BillPaySubscriptionHiltActivity() {
    @Inject
    lateinit var billPayHelper: BillingManager

    @Inject
    lateinit var analytics: FirebaseAnalyticsLogger

    private fun onPurchaseCanceled() {
        val intent =
            Intent()
                .apply {
                    putExtra("purchaseResult", android.app.Activity.RESULT_CANCELED)
                }
        setResult(android.app.Activity.RESULT_CANCELED, intent)
        finishWithoutAnimation()
    }

    private fun onPurchaseFailed() {
        val intent =
            Intent()
                .apply {
                    // RESULT_FIRST_USER is 1, which sets failure apart from the 0 of a cancel.
                    putExtra("purchaseResult", android.app.Activity.RESULT_FIRST_USER)
                }
        setResult(android.app.Activity.RESULT_CANCELED, intent)
        finishWithoutAnimation()
    }

    private fun onPurchaseSuccess(purchase: Purchase) {
        val intent =
            Intent()
                .apply {
                    putExtra(
                        "purchaseToken",
                        purchase.purchaseToken,
                    )
                    putExtra("orderId", purchase.orderId)
                    // An empty products list gives "" as the product id.
                    putExtra("productId", purchase.products.getOrNull(0) ?: "")
                }
        setResult(android.app.Activity.RESULT_OK, intent)
        finishWithoutAnimation()
    }

    /**
     * Overriding with 0 and 0 before finish() removes the exit transition.
     */
    fun finishWithoutAnimation() {
        overridePendingTransition(0, 0)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // This read sits inside setContent, so it runs again on recomposition, and a missing
            // extra gives "".
            val id = intent.getStringExtra("intent_bundle_key") ?: ""
            // Pending as the first value keeps the first composition from finishing before the
            // billing flow reports.
            val purchaseStateFlow = billPayHelper.getPurchaseStateFlow().collectAsState(PurchaseState.Pending)

            val scope = rememberCoroutineScope()
            // The Unit key starts the purchase flow only once per composition.
            LaunchedEffect(Unit) {
                scope.launch {
                    billPayHelper.launchPurchaseFlow(id, this@BillPaySubscriptionActivity)
                }
            }

            // This check runs in the composition body, not in an effect, so it runs on every
            // composition that reads the current state.
            when (purchaseStateFlow.value) {
                is PurchaseState.Success<*> -> {
                    val bundle =
                        Bundle().apply {
                            putString("product_id", id)
                        }
                    analytics.logEvent("event_subscription_purchase_success", bundle)
                    // The cast only holds when Success carries a Purchase.
                    val purchase = (purchaseStateFlow.value as PurchaseState.Success<Purchase>).value
                    onPurchaseSuccess(purchase)
                }

                is PurchaseState.Pending -> {}

                is PurchaseState.Idle -> {
                    val bundle =
                        Bundle().apply {
                            putString("product_id", id)
                        }
                    // Cancel, failure and success each log a different event, all with the same
                    // "product_id" bundle.
                    analytics.logEvent("event_subscription_purchase_canceled", bundle)
                    onPurchaseCanceled()
                }

                is PurchaseState.Failure -> {
                    val bundle =
                        Bundle().apply {
                            putString("product_id", id)
                        }
                    analytics.logEvent("event_subscription_purchase_failed", bundle)
                    onPurchaseFailed()
                }
            }
        }
    }
}
