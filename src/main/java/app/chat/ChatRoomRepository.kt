/*
 * Reads one chat room's Firestore document as live flows and writes its last-message and streak
 * fields, while a DataStore cache is changed through SetSelectedChatRoom and UpdateChatRoom
 * transforms. Each observer maps every snapshot and, on a stream error, emits a fallback value and
 * then completes instead of passing the error on.
 */
package app.chat

import androidx.datastore.core.DataStore
import app.data.ChatRoomEntry
import app.firestore.flow.FirestoreFlows.documentSnapshots
import app.model.MessageResult
import app.profile.update.SetSelectedChatRoom
import app.profile.update.UpdateChatRoom
import chat.ChatMessage
import chat2.ChatRoom
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ChatRoomRepository(
    val chatRoomsCollection: CollectionReference,
    val chatRoomsCache: DataStore<ChatRoomEntry>
) {

    /**
     * A snapshot that toObject can't map, such as a missing document, becomes an empty ChatRoom,
     * so this emits non-null values despite its type.
     */
    fun observeChatRoom(chatRoomId: String): Flow<ChatRoom?> =
        chatRoomsCollection.document(chatRoomId).documentSnapshots()
            .map { chatRoomSnapshot ->
                chatRoomSnapshot.toObject(ChatRoom::class.java) ?: ChatRoom()
            }.catch {
                // After this fallback the flow ends, so later changes to the room are not
                // delivered to the collector.
                emit(ChatRoom())
            }

    fun observeLastMessageFrom(chatRoomId: String): Flow<String?> =
        chatRoomsCollection.document(chatRoomId).documentSnapshots()
            .map { document ->
                document.getString("lastMessageFrom") ?: ""
            }.catch {
                emit("")
            }

    // Updates the local cache first, then deletes the chat room document.
    suspend fun clearChatRoomCache(chatRoomId: String) {
        chatRoomsCache.updateData(SetSelectedChatRoom(chatRoomId)::invoke)
        // The returned Task isn't awaited, so this returns before the delete finishes and its
        // failure is not reported.
        chatRoomsCollection.document(chatRoomId).delete()
    }

    fun observeMessages(chatRoomId: String, message: ChatMessage): Flow<MessageResult<ChatMessage>> =
        flow(SendMessageLambda(this, chatRoomId, message))

    // Replaces the cached copy of the room.
    suspend fun updateChatRoom(chatRoom: ChatRoom) {
        chatRoomsCache.updateData(UpdateChatRoom(chatRoom)::invoke)
    }

    fun updateLastMessage(chatRoomId: String, message: String, from: String, lastMessageId: String) {
        // The server fills lastMessageAt, not the device clock; update fails on a missing
        // document, and its Task isn't awaited.
        chatRoomsCollection.document(chatRoomId).update(
            mapOf(
                "lastMessage" to message,
                "lastMessageFrom" to from,
                "lastMessageAt" to FieldValue.serverTimestamp(),
                "lastMessageId" to lastMessageId
            )
        )
    }

    // Increments the room's streak counter by one.
    fun resetStreak(chatRoomId: String) {
        chatRoomsCollection.document(chatRoomId).update("streaks", FieldValue.increment(1L))
    }

}
