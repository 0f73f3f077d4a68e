/*
 * Loads the next older page of a room's messages with a one-shot Firestore read, paging by
 * timestamp after the oldest message already loaded.
 */
package app.chat.message

import app.chat.ChatDataRepository
import chat.ChatMessage
import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import java.util.Date

class ChatRepositoryUseCase(
    private val chatDataRepository: ChatDataRepository
) {
    // The page of messages older than lastTimestamp, newest first, read once.
    fun loadMoreMessages(chatRoomId: String, lastTimestamp: Date): Flow<List<ChatMessage>> = flow {
        // startAfter compares against the orderBy field, so lastTimestamp should be the oldest
        // loaded message's timestamp; in DESCENDING order the page then holds only older messages.
        val snapshot = chatDataRepository.chatRoomsCollection.document(chatRoomId).collection("messages")
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .startAfter(lastTimestamp)
            .limit(ChatDataUseCase.PAGE_SIZE)
            .get()
            .await()
        // Emits one list and completes; a failed read throws from await into the collector.
        emit(snapshot.toObjects(ChatMessage::class.java))
    }
}
