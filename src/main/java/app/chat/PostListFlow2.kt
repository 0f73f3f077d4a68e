/*
 * Maps each Firestore query snapshot from the upstream flow into a list of ChatRoom objects,
 * emitting one list per snapshot; collecting this flow collects upstream through a private adapter
 * collector.
 */
package app.chat

import chat2.ChatRoom
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostListFlow2(
    private val upstream: Flow<QuerySnapshot>,
) : Flow<List<ChatRoom>> {

    override suspend fun collect(collector: FlowCollector<List<ChatRoom>>) {
        upstream.collect(PostListCollector(collector))
    }

    private class PostListCollector(
        private val collector: FlowCollector<List<ChatRoom>>
    ) : FlowCollector<QuerySnapshot> {

        override suspend fun emit(value: QuerySnapshot) {
            val posts = mutableListOf<ChatRoom>()
            // An empty snapshot still emits an empty list.
            for (document in value) {
                posts.add(document.toObject(ChatRoom::class.java))
            }
            collector.emit(posts)
        }
    }
}
