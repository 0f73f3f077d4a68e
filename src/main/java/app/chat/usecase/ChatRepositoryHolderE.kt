package app.chat.usecase

import app.chat.ChatDataRepository
import app.chat.LastMessageIdFlow
import app.firestore.flow.FirestoreFlows.documentSnapshots
import kotlinx.coroutines.flow.Flow

/**
 * Exposes one ChatDataRepository and carries no other state or behaviour.
 */
class ChatRepositoryHolderE(
    val chatDataRepository: ChatDataRepository
) {
    fun getLastMessageId(chatRoomId: String): Flow<String> =
        LastMessageIdFlow(chatDataRepository.chatRoomsCollection.document(chatRoomId).documentSnapshots())
}
