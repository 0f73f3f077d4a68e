/*
 * Maps each upstream Firestore document to its streaks count as an Int, sending one value
 * downstream per document.
 */
package app.chat

import com.google.firebase.firestore.DocumentSnapshot as DocumentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StreaksFlow(
    private val upstream: Flow<DocumentData>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val downstream: FlowCollector<Int>
    ) : FlowCollector<DocumentData> {

        override suspend fun emit(value: DocumentData) {
            // A missing streaks field becomes 0; a Long outside Int range wraps when narrowed by
            // toInt.
            val streaks = value.getLong("streaks")?.toInt() ?: 0
            downstream.emit(streaks)
        }
    }
}
