/*
 * Converts each query snapshot into a list of PurchaseDetail objects in snapshot order and emits
 * that list downstream.
 */
package app.chat

import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.FlowCollector
import purchase.PurchaseDetail

class ReviewListCollector(
    private val collector: FlowCollector<List<PurchaseDetail>>
) : FlowCollector<QuerySnapshot> {

    override suspend fun emit(value: QuerySnapshot) {
        val purchases = value.toObjects(PurchaseDetail::class.java)
        collector.emit(purchases)
    }
}
