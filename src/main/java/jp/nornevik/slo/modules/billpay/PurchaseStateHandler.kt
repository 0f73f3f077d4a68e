/*
 * Turns the purchase result held in a Compose State into an analytics event and an activity
 * callback. Each event is tagged with the product ID given at construction, and nothing happens
 * while the state is Idle.
 */
package jp.nornevik.slo.modules.billpay

import android.os.Bundle
import androidx.compose.runtime.State
import com.android.billingclient.api.Purchase
import jp.nornevik.slo.modules.billpay.models.PurchaseState

internal class PurchaseStateHandler(
    private val activity: BillPayPurchaseActivity,
    private val purchaseState: State<PurchaseState<Purchase>>,
    private val productId: String,
) {
    suspend operator fun invoke() {
        // Each call acts on whatever the state holds at that moment, so two calls with an
        // unchanged state log the event and run the callback twice.
        when (purchaseState.value) {
            is PurchaseState.Idle -> Unit
            is PurchaseState.Success -> {
                // The event is logged before the callback runs, so it is already recorded even if
                // the callback fails.
                activity.analytics.logEvent(
                    "event_premium_avatar_purchase_success",
                    Bundle().apply {
                        putString("product_id", productId)
                    }
                )
                activity.onPurchaseSuccess((purchaseState.value as PurchaseState.Success<Purchase>).value)
            }
            is PurchaseState.Canceled -> {
                activity.analytics.logEvent(
                    "event_premium_avatar_purchase_canceled",
                    Bundle().apply {
                        putString("product_id", productId)
                    }
                )
                activity.onPurchaseCanceled()
            }
            is PurchaseState.Failure -> {
                activity.analytics.logEvent(
                    "event_premium_avatar_purchase_failed",
                    Bundle().apply {
                        putString("product_id", productId)
                    }
                )
                activity.onPurchaseFailed()
            }
        }
    }
}
