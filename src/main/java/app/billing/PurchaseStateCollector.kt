/*
 * Logs each purchase outcome it receives, then forwards it unchanged to the billing manager's
 * _purchaseState.
 */
package app.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import purchase.Outcome

class PurchaseStateCollector(private val manager: BillingManager): FlowCollector<Outcome<Purchase>>
{
    override suspend fun emit(value: Outcome<Purchase>)
    {
        Logger2.info("Purchase success: ${value}")

        this.manager._purchaseState.emit(value)
    }
}
