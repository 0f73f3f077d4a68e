/*
 * Turns a flow of Firestore query snapshots into a flow of Comment lists, converting each snapshot
 * as it arrives.
 */
package app.chat

import app.comment.Comment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.google.firebase.firestore.QuerySnapshot

class ConvertedListFlow(
    private val upstream: Flow<QuerySnapshot>
) : Flow<List<Comment>> {
    override suspend fun collect(collector: FlowCollector<List<Comment>>) {
        upstream.collect(ConvertedListCollector(collector))
    }

    class ConvertedListCollector(
        private val collector: FlowCollector<List<Comment>>
    ) : FlowCollector<QuerySnapshot> {
        override suspend fun emit(value: QuerySnapshot) {
            // Documents keep snapshot order, and an empty snapshot emits an empty list.
            collector.emit(value.map { it.toObject(Comment::class.java) })
        }
    }
}
