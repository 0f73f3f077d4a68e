/*
 * Records a subscription-button click in analytics and then starts the billing purchase flow for
 * one product, using the activity's analytics and billing helper.
 */
package jp.nornevik.slo.modules.billpay

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SubscriptionClickHandler(
    private val scope: CoroutineScope,
    private val activity: BillPaySubscriptionActivity,
    private val productId: String
) {
    suspend operator fun invoke() {
        // Launches into the given scope, so invoke returns without waiting for the logging or the
        // purchase flow to finish.
        scope.launch {
            activity.analytics.logEvent(
                "event_subscription_button_clicked",
                Bundle().apply {
                    putString("product_id", productId)
                }
            )
            activity.billPayHelper.launchPurchaseFlow(productId, activity)
        }
    }
}
