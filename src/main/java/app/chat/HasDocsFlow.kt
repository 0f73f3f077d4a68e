/*
 * Adapts a flow of query snapshots into a flow of booleans, one per snapshot, via a wrapping
 * Collector.
 */
package app.chat

import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits whether each query snapshot holds any documents.
class HasDocsFlow(val upstream: Flow<QuerySnapshot>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(Collector(collector))
    class Collector(val collector: FlowCollector<Boolean>) : FlowCollector<QuerySnapshot> {
        // True when the snapshot holds at least one document.
        override suspend fun emit(value: QuerySnapshot) = collector.emit(!value.isEmpty())
    }
}
