/*
 * Maps each QuerySnapshot from source to a list of Post objects, one per document in snapshot
 * order, and emits a new list for every snapshot.
 */
package app.chat

import app.comment.Post
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserSnapshotFlow(
    private val source: Flow<QuerySnapshot>
) : Flow<List<Post>> {
    override suspend fun collect(collector: FlowCollector<List<Post>>) {
        val querySnapshotFlowMapper = object : FlowCollector<QuerySnapshot> {
            override suspend fun emit(value: QuerySnapshot) {
                collector.emit(value.map { document -> document.toObject(Post::class.java) })
            }
        }
        source.collect(querySnapshotFlowMapper)
    }
}
