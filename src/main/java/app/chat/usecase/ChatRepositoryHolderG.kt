package app.chat.usecase

import app.chat.ChatDataRepository
import app.chat.LastMessageFlow
import app.firestore.flow.FirestoreFlows.documentSnapshots
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Exposes one ChatDataRepository and carries no other state or behaviour.
 */
class ChatRepositoryHolderG(
    val chatDataRepository: ChatDataRepository
) {
    fun getLatestMessage(chatRoomId: String): Flow<String> =
        LastMessageFlow(chatDataRepository.chatRoomsCollection.document(chatRoomId).documentSnapshots())
            .onEach(LastMessageLogLambda(chatRoomId)::invoke)
}
