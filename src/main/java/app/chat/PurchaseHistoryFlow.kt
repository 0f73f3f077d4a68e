/*
 * Converts a flow of Firestore query snapshots into lists of ChatMessage, one list per snapshot,
 * holding each document in the snapshot's order.
 */
package app.chat

import chat.ChatMessage
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PurchaseHistoryFlow(
    private val source: Flow<QuerySnapshot>
) : Flow<List<ChatMessage>> {
    override suspend fun collect(collector: FlowCollector<List<ChatMessage>>) {
        source.collect(PurchaseHistoryCollector(collector))
    }

    class PurchaseHistoryCollector(
        private val collector: FlowCollector<List<ChatMessage>>
    ) : FlowCollector<QuerySnapshot> {
        /**
         * Each snapshot builds a fresh list, so an empty result emits an empty list instead of
         * nothing; an exception from toObject ends collection.
         */
        override suspend fun emit(value: QuerySnapshot) {
            val purchaseHistory = mutableListOf<ChatMessage>()
            for (document in value) {
                val chatMessage = document.toObject(ChatMessage::class.java)
                purchaseHistory.add(chatMessage)
            }
            collector.emit(purchaseHistory)
        }
    }


}
