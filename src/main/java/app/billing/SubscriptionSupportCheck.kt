/*
 * Connects the billing client. On success it starts an async subs purchase query whose handler
 * feeds the producer scope, and on failure it closes the scope. awaitClose then suspends until the
 * channel is closed or the scope is cancelled.
 */
package app.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SubscriptionSupportCheck(private val manager: BillingManager)
{
    suspend fun check(subs: ProducerScope<List<Purchase>>)
    {
        if (this.manager.connectBillingClient(this.manager.billingClient))
        {
            val delegate = SubscriptionPurchaseHandler(subs)

            this.manager.billingClient.queryPurchasesAsync("subs", delegate)
        }
        else
            subs.close()

        subs.awaitClose()
    }
}
