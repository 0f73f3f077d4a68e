/*
 * Reacts to a purchase-update result by changing the billing manager's purchase state. Only the
 * first purchase in the list is examined. On OK, a pending purchase is left alone, and an
 * unacknowledged one goes to handlePurchase, whose outcomes are collected into _purchaseState. A
 * user cancel resets the state to Idle. Every other response code publishes Failure with the debug
 * message.
 */
package app.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import jp.nornevik.slo.R
import logging.Logger2
import purchase.Outcome

class PurchaseUpdateHandler(
    private val billingResult: BillingResult,
    private val purchases: List<Purchase>?,
    private val manager: BillingManager,
)
{
    suspend fun handle()
    {
        when (this.billingResult.responseCode)
        {
            BillingResponseCode.OK ->
            {
                if ((this.purchases?.getOrNull(0) != null) &&
                    this.purchases[0].purchaseState == Purchase.PurchaseState.PENDING)
                {
                    // Do nothing!
                }
                else
                {
                    // A null or empty list, or an already acknowledged first purchase, emits
                    // nothing, so the state stays as it was.
                    if ((this.purchases?.getOrNull(0) != null) &&
                        !this.purchases[0].isAcknowledged)
                    {
                        val flowObservable = manager.handlePurchase(this.purchases[0])

                        flowObservable.collect(PurchaseStateCollector(this.manager))
                    }
                }
            }
            BillingResponseCode.USER_CANCELED ->
            {
                this.manager._purchaseState.emit(Outcome.Idle)

                Logger2.warn(this.manager.context.getString(R.string.inapp_purchase_cancel))
            }
            else ->
            {
                this.manager._purchaseState.emit(Outcome.Failure(this.billingResult.debugMessage))

                Logger2.warn(this.manager.context.getString(R.string.inapp_purchase_error))
            }
        }
    }
}
