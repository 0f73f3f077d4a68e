/*
 * Wraps a flow of billing results so that collecting it maps each result, through
 * PurchaseAcknowledgeCollector, to an Outcome for one purchase. Nothing runs until collect is
 * called.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import purchase.Outcome

class PurchaseAcknowledgeFlow(private val upstream: Flow<BillingResult>, private val purchase: Purchase): Flow<Outcome<Purchase>>
{
    override suspend fun collect(collector: FlowCollector<Outcome<Purchase>>)
    {
        this.upstream.collect(PurchaseAcknowledgeCollector(collector, this.purchase))
    }
}
