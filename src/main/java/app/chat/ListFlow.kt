/*
 * Maps a flow of Firestore query snapshots to a flow of SecretAccessRequest lists, emitting one
 * list per snapshot.
 */
package app.chat

import app.model.SecretAccessRequest
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListFlow(private val collector: Flow<QuerySnapshot>) : Flow<List<SecretAccessRequest>> {
    private class ListCollector(
        private val downstream: FlowCollector<List<SecretAccessRequest>>
    ) : FlowCollector<QuerySnapshot> {
        override suspend fun emit(value: QuerySnapshot) {
            // An empty snapshot still yields an emitted empty list.
            val list = value.toObjects(SecretAccessRequest::class.java)
            downstream.emit(list)
        }
    }

    override suspend fun collect(downstream: FlowCollector<List<SecretAccessRequest>>) {
        collector.collect(ListCollector(downstream))
    }
}
