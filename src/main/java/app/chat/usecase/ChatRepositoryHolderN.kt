package app.chat.usecase

import app.chat.ChatDataRepository
import app.chat.TrueEmitter
import app.firestore.flow.FirestoreFlows.querySnapshots
import chat2.ChatRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Exposes one ChatDataRepository and carries no other state or behaviour.
 */
class ChatRepositoryHolderN(
    val chatDataRepository: ChatDataRepository
) {
    // The badge is hidden unless a room of uid's holds a last message from someone else; an error hides it.
    fun observeBadge(uid: String): Flow<Boolean> = NegatedBooleanFlow(
        chatDataRepository.chatRoomsCollection.whereArrayContains("users", uid)
            .querySnapshots()
            .map { snapshot ->
                snapshot.toObjects(ChatRoom::class.java)
                    .any { it.lastMessageFrom.isNotEmpty() && it.lastMessageFrom != uid }
            }
    ).catch { TrueEmitter()(this, it) }
}
