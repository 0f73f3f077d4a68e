/*
 * Turns each billing result from an acknowledge call into an Outcome for one purchase and passes
 * it downstream. OK yields Success carrying the purchase, and any other response code yields
 * Failure.
 */
package app.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import purchase.Outcome

class PurchaseAcknowledgeCollector<T>(
    private val downstream: FlowCollector<Outcome<Purchase>>,
    private val purchase: Purchase,
): FlowCollector<T>
{
    override suspend fun emit(value: T)
    {
        // The cast throws if upstream emits anything other than a BillingResult.
        val billingResult = value as BillingResult
        val res = when (billingResult.responseCode)
        {
            BillingResponseCode.OK ->
            {
                Logger2.info("acknowledgePurchase: ${this.purchase}")

                Outcome.Success(this.purchase)
            }
            else -> Outcome.Failure()
        }

        this.downstream.emit(res)
    }
}
