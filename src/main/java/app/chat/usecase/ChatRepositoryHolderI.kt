package app.chat.usecase

import app.chat.ChatDataRepository
import app.firestore.flow.FirestoreFlows.querySnapshots
import chat.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Exposes one ChatDataRepository and carries no other state or behaviour.
 */
class ChatRepositoryHolderI(
    val chatDataRepository: ChatDataRepository
) {
    // How many unread messages in the room were sent by someone other than uid.
    fun getNewMessageCount(chatRoomId: String, uid: String): Flow<Int> = OtherSenderCountFlow(
        chatDataRepository.chatRoomsCollection.document(chatRoomId).collection("messages")
            .whereEqualTo("read", false)
            .querySnapshots()
            .map { it.toObjects(ChatMessage::class.java) },
        uid
    )
}
