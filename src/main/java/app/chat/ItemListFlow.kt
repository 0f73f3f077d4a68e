/*
 * Converts each Firestore query snapshot from upstream into a list of ChatMessage objects and
 * passes it downstream, one list per snapshot.
 */
package app.chat

import chat.ChatMessage
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ItemListFlow(private val upstream: Flow<QuerySnapshot>) : Flow<List<ChatMessage>> {
    override suspend fun collect(collector: FlowCollector<List<ChatMessage>>) {
        upstream.collect(ItemListCollector(collector))
    }

    private class ItemListCollector(private val collector: FlowCollector<List<ChatMessage>>) :
        FlowCollector<QuerySnapshot> {
        override suspend fun emit(value: QuerySnapshot) {
            // A new list per snapshot, so earlier emitted lists are not changed; an empty snapshot
            // emits an empty list.
            val itemList = mutableListOf<ChatMessage>()
            value.forEach {
                itemList.add(it.toObject(ChatMessage::class.java))
            }
            collector.emit(itemList)
        }
    }
}
