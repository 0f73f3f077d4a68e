/*
 * Maps each Firestore document from the upstream flow to its notifications.newMatchesEnabled flag,
 * sending one Boolean per document through a private collector.
 */
package app.chat

import com.google.firebase.firestore.DocumentSnapshot as DocumentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewMatchesFlow(
    private val upstream: Flow<DocumentData>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<DocumentData> {

        override suspend fun emit(value: DocumentData) {
            // The cast throws if the notifications field is missing or is not a map.
            val settings = value["notifications"] as Map<*, *>
            // A missing or non-Boolean flag counts as false.
            val enabled = settings["newMatchesEnabled"] as? Boolean ?: false
            downstream.emit(enabled)
        }
    }
}
