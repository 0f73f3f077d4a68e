/*
 * Maps a flow of query snapshots to PurchaseDetail lists by wrapping each downstream collector in
 * ReviewListCollector, so upstream completion and errors pass through.
 */
package app.chat

import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import purchase.PurchaseDetail

class ReviewListFlow(
    private val upstream: Flow<QuerySnapshot>
) : Flow<List<PurchaseDetail>> {

    override suspend fun collect(collector: FlowCollector<List<PurchaseDetail>>) {
        upstream.collect(ReviewListCollector(collector))
    }
}
