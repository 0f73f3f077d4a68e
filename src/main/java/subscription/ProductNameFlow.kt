package subscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import purchase.PurchaseDetail

/**
 * Maps each emitted list of purchases to the list of their product names.
 */
class ProductNameFlow(private val upstream: Flow<List<PurchaseDetail>>) : Flow<List<String>> {
    /**
     * Emits once per upstream list, keeping the order; an empty list maps to an empty list.
     */
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect(object : FlowCollector<List<PurchaseDetail>> {
            override suspend fun emit(value: List<PurchaseDetail>) {
                collector.emit(value.map { purchaseDetail -> purchaseDetail.productName })
            }
        })
    }
}
