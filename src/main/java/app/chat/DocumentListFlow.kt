package app.chat

import app.model.Block
import flow.Flow
import flow.FlowCollector
import kc.QuerySnapshot

class DocumentListFlow(private val upstream: Flow<QuerySnapshot>) : Flow<List<Block>> {
    override suspend fun collect(collector: FlowCollector<List<Block>>) {
        upstream.collect(DocumentListCollector(collector))
    }

    class DocumentListCollector(private val collector: FlowCollector<List<Block>>) : FlowCollector<QuerySnapshot> {
        override suspend fun emit(value: QuerySnapshot) {
            // Each emission holds every document in that snapshot, converted to Block in one call.
            collector.emit(value.toObjects(Block::class.java))
        }
    }
}
