/*
 * Saves a new chat room by adding it to the local cache, writing it to its remote document, asking
 * for a server timestamp on lastMessageAt, and emitting the room id. The set is awaited first
 * because an update on a document that does not exist yet fails.
 */
package app.chat

import app.profile.update.AddChatRoom
import chat2.ChatRoom
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await

class ChatRoomSaver(
    private val repository: ChatRoomRepository,
    private val chatRoom: ChatRoom,
    private val chatRoomId: String
) {
    internal suspend fun FlowCollector<String>.invoke() {
        repository.chatRoomsCache.updateData(AddChatRoom(chatRoom)::invoke)
        repository.chatRoomsCollection
            .document(chatRoomId)
            .set(chatRoom)
            .await()
        // the timestamp update is not awaited
        repository.chatRoomsCollection
            .document(chatRoomId)
            .update("lastMessageAt", FieldValue.serverTimestamp())
        emit(chatRoomId)
    }
}
