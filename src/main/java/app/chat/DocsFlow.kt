/*
 * Adapts a flow of query snapshots into a flow of PostEmoji lists by wrapping the downstream
 * collector in a converting Collector.
 */
package app.chat

import app.social.models.PostEmoji
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Converts every document of each query snapshot into a PostEmoji.
class DocsFlow(val upstream: Flow<QuerySnapshot>) : Flow<List<PostEmoji>> {
    override suspend fun collect(collector: FlowCollector<List<PostEmoji>>) = upstream.collect(Collector(collector))
    class Collector(val collector: FlowCollector<List<PostEmoji>>) : FlowCollector<QuerySnapshot> {
        // An empty snapshot emits an empty list rather than nothing.
        override suspend fun emit(value: QuerySnapshot) = collector.emit(value.map { it.toObject(PostEmoji::class.java) })
    }
}
