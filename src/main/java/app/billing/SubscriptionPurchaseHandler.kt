package app.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.channels.ProducerScope
import logging.Logger2

class SubscriptionPurchaseHandler(private val delegate: ProducerScope<List<Purchase>>): PurchasesResponseListener
{
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
    {
        if (billingResult.responseCode == BillingResponseCode.OK)
        {
            Logger2.info("Subs: $purchases, $billingResult")

            // Receives a subscription purchase query result and sends the purchase list into the
            // producer's channel, only when the response is OK. On any other code nothing is sent
            // and the channel stays open.
            delegate.trySend(purchases)
        }
    }
}
