package app.chat.usecase

import app.chat.ChatDataRepository
import app.chat.TextMessageEligibilityFlow
import app.firestore.flow.FirestoreFlows.documentSnapshots
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Exposes one ChatDataRepository and carries no other state or behaviour.
 */
class ChatRepositoryHolderK(
    val chatDataRepository: ChatDataRepository
) {
    fun getTextMessageEligibility(chatRoomId: String): Flow<Boolean> =
        TextMessageEligibilityFlow(chatDataRepository.chatRoomsCollection.document(chatRoomId).documentSnapshots())
            .onEach(TextMessageEligibilityLambda()::invoke)
}
