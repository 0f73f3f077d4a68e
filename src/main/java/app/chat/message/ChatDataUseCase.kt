/*
 * Streams the most recent page of a chat room's messages from Firestore, re-emitting the mapped
 * list whenever the query result changes; PAGE_SIZE also sets the size of the older pages loaded
 * elsewhere.
 */
package app.chat.message

import app.chat.ChatDataRepository
import app.firestore.flow.FirestoreFlows.querySnapshots
import chat.ChatMessage
import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ChatDataUseCase(
    private val chatDataRepository: ChatDataRepository
) {
    // The newest page of the room's messages, newest first, told again on every change.
    fun loadInitialMessages(chatRoomId: String): Flow<List<ChatMessage>> =
        chatDataRepository.chatRoomsCollection.document(chatRoomId).collection("messages")
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .limit(PAGE_SIZE)
            .querySnapshots()
            .map { it.toObjects(ChatMessage::class.java) }

    companion object {
        /**
         * ChatRepositoryUseCase reuses this value, so older pages hold the same number of messages
         * as the first page.
         */
        const val PAGE_SIZE = 50L
    }
}
