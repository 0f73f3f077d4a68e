package app.chat

import app.data.ChatRoomEntry
import app.profile.update.SetSelectedChatRoom
import chat.ChatMessage
import chat2.ChatRoom
import firestore.CollectionReference
import firestore.FieldValue
import flow.Flow
import flow.catch
import flow.flow
import flow.map
import q3.i_2

class ChatRoomRepository(
    private val chatRoomsCollection: CollectionReference,
    private val chatRoomsCache: i_2<ChatRoomEntry>
) : ChatDataRepository {

    /**
     * Never emits null: a missing or unmappable document becomes an empty ChatRoom.
     */
    fun observeChatRoom(chatRoomId: String): Flow<ChatRoom?> =
        chatRoomsCollection.document(chatRoomId).snapshotsFlow()
            .map { chatRoomSnapshot ->
                chatRoomSnapshot.toObject(ChatRoom::class.java) ?: ChatRoom()
            }.catch {
                // A failed listener ends the flow after one empty room instead of rethrowing.
                emit(ChatRoom())
            }

    /**
     * A missing field is emitted as an empty string, and so is any failure.
     */
    fun observeLastMessageFrom(chatRoomId: String): Flow<String?> =
        chatRoomsCollection.document(chatRoomId).snapshotsFlow()
            .map { document ->
                document.getString("lastMessageFrom") ?: ""
            }.catch {
                emit("")
            }

    // Updates the local cache first, then deletes the chat room document.
    suspend fun clearChatRoomCache(chatRoomId: String) {
        chatRoomsCache.a(SetSelectedChatRoom(chatRoomId, null))
        chatRoomsCollection.document(chatRoomId).delete()
    }

    fun observeMessages(chatRoomId: String, message: ChatMessage): Flow<Any> = flow {
    }

    fun updateLastMessage(chatRoomId: String, message: String, from: String, lastMessageId: String) {
        // Writes all four fields in one update call, so they change together.
        chatRoomsCollection.document(chatRoomId).update(
            mapOf(
                "lastMessage" to message,
                "lastMessageFrom" to from,
                "lastMessageAt" to FieldValue.a,
                "lastMessageId" to lastMessageId
            )
        )
    }

    // Increments the room's streak counter by one.
    fun resetStreak(chatRoomId: String) {
        chatRoomsCollection.document(chatRoomId).update("streaks", FieldValue.increment(1L))
    }

}
