/*
 * Runs a single in-app purchase and reports the outcome to its caller as an activity result. It
 * reads "productId" from the intent, logs a click event and asks BillingManager to query that
 * product. It then watches BillingManager's purchase state. Success finishes with RESULT_OK and
 * the purchase token, order id and product id. Idle and Failure both finish with RESULT_CANCELED,
 * told apart only by "purchaseResult" 0 or 1, and Pending keeps waiting.
 */
package jp.nornevik.slo.modules.billpay

import analytics.FirebaseAnalyticsLogger
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import app.billing.BillPayPurchaseHiltActivity
import app.billing.BillingManager
import com.android.billingclient.api.Purchase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import purchase.Outcome as PurchaseState
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BillPayPurchaseActivity : BillPayPurchaseHiltActivity() {
    @Inject
    lateinit var billPayHelper: BillingManager

    @Inject
    lateinit var analytics: FirebaseAnalyticsLogger

    private fun onPurchaseCanceled() {
        val intent =
            Intent()
                .apply {
                    putExtra("purchaseResult", 0)
                }
        setResult(android.app.Activity.RESULT_CANCELED, intent)
        finishWithoutAnimation()
    }

    private fun onPurchaseFailed() {
        val intent =
            Intent()
                .apply {
                    putExtra("purchaseResult", 1)
                }
        setResult(android.app.Activity.RESULT_CANCELED, intent)
        finishWithoutAnimation()
    }

    private fun onPurchaseSuccess(purchase: Purchase) {
        val intent =
            Intent()
                .apply {
                    putExtra("purchaseToken", purchase.purchaseToken)
                    putExtra("orderId", purchase.orderId)
                    // A purchase with an empty products list reports "" as its product id.
                    putExtra("productId", purchase.products.getOrNull(0) ?: "")
                }
        setResult(android.app.Activity.RESULT_OK, intent)
        finishWithoutAnimation()
    }

    /**
     * Passing 0 and 0 before finish() turns off the closing transition animation.
     */
    fun finishWithoutAnimation() {
        overridePendingTransition(0, 0)
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes "", which is still logged and queried.
        val id = intent.getStringExtra("productId") ?: ""
        setContent {
            val scope = rememberCoroutineScope()
            // Starting from Pending means the first composition waits rather than finishing the
            // activity before the flow emits.
            val purchaseStateFlow = billPayHelper.getPurchaseStateFlow().collectAsState(PurchaseState.Pending)
            // The Unit key runs this block once per composition, not on each recomposition.
            LaunchedEffect(Unit) {
                scope.launch {
                    val bundle =
                        Bundle().apply {
                            putString("product_id", id)
                        }
                    analytics.logEvent("event_premium_avatar_purchase_button_clicked", bundle)
                    billPayHelper.queryProductDetails(id, this@BillPayPurchaseActivity)
                }
            }
            // Keyed on the state value, so each distinct state is handled once; a Success payload
            // must be a Purchase for the cast to hold.
            LaunchedEffect (purchaseStateFlow.value) {
                when (val state = purchaseStateFlow.value) {
                    is PurchaseState.Success<*> -> onPurchaseSuccess(state.value as Purchase)
                    is PurchaseState.Pending -> {}
                    is PurchaseState.Idle -> onPurchaseCanceled()
                    is PurchaseState.Failure -> onPurchaseFailed()
                }
            }
        }
    }
}
