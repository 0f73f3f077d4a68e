/*
 * Maps each Firestore query snapshot from the upstream flow to whether it holds no documents.
 * Collectors get true for an empty result and false otherwise, once per snapshot.
 */
package app.chat

import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsEmptyFlow(
    private val upstream: Flow<QuerySnapshot>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsEmptyEmitter(collector))
    }

    private inner class IsEmptyEmitter(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<QuerySnapshot> {

        override suspend fun emit(value: QuerySnapshot) {
            downstream.emit(value.isEmpty())
        }
    }
}
