/*
 * Turns a flow of Firestore query snapshots into a flow of Block lists. Collecting it collects the
 * upstream and converts each snapshot in turn.
 */
package app.chat

import app.model.Block
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.google.firebase.firestore.QuerySnapshot

class DocumentListFlow(private val upstream: Flow<QuerySnapshot>) : Flow<List<Block>> {
    override suspend fun collect(collector: FlowCollector<List<Block>>) {
        upstream.collect(DocumentListCollector(collector))
    }

    class DocumentListCollector(private val collector: FlowCollector<List<Block>>) : FlowCollector<QuerySnapshot> {
        override suspend fun emit(value: QuerySnapshot) {
            // Each snapshot gives one list, and a snapshot with no documents gives an empty list.
            collector.emit(value.toObjects(Block::class.java))
        }
    }
}
