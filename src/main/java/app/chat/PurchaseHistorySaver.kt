/*
 * Records a one-time purchase as a new auto-id document in the user's history subcollection and
 * reports success to a Boolean collector.
 */
package app.chat

import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await
import purchase.PurchaseDetail

class PurchaseHistorySaver(
    private val repository: OneTimePurchaseRepository,
    private val purchase: PurchaseDetail
) {
    /**
     * true is emitted only after the write is acknowledged; a failed write throws and nothing is
     * emitted.
     */
    suspend fun save(collector: FlowCollector<Boolean>) {
        repository.oneTimePurchaseCollection.document(repository.currentUid)
            .collection("history").document()
            .set(mapOf("purchaseToken" to purchase.purchaseToken, "orderId" to purchase.orderId, "productName" to purchase.productName,
                "userId" to repository.currentUid, "purchaseTime" to FieldValue.serverTimestamp()))
            .await().also { collector.emit(true) }
    }
}
