/*
 * Turns each query snapshot into a list of ChatMessage objects, one per document in snapshot
 * order, and forwards that list downstream.
 */
package app.chat

import chat.ChatMessage
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.FlowCollector

class EmojiListCollector(
    private val collector: FlowCollector<List<ChatMessage>>
) : FlowCollector<QuerySnapshot> {

    override suspend fun emit(value: QuerySnapshot) {
        val list = mutableListOf<ChatMessage>()
        // An empty snapshot still produces one emission, an empty list.
        value.forEach { document ->
            list.add(document.toObject(ChatMessage::class.java))
        }
        collector.emit(list)
    }
}
