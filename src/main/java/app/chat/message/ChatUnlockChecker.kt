package app.chat.message

import app.chat.ChatDataRepository
import app.chat.ChatRoomRepository
import app.firestore.flow.FirestoreFlows
import app.model.MessageKind
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Use case for checking whether text messages are still locked in a chat room.
 */
class ChatUnlockChecker(
    private val chatDataRepository: ChatDataRepository
) {
    /**
     * Checks if a text message unlock event exists for the chat room.
     * Returns true if no such event exists.
     */
    suspend fun isTextMessageLocked(chatRoomId: String): Boolean {
        // Only the first snapshot is read; collection stops after it, so this is a one-time check,
        // not an observation.
        val isUnlockEventNotExist = FirestoreFlows.querySnapshots(
            (chatDataRepository as ChatRoomRepository).chatRoomsCollection
                .document(chatRoomId)
                .collection("messages")
                .whereEqualTo("type", MessageKind.EventKind.TextUnlockedEvent.type)
        )
            .map { it.isEmpty() }
            .catch {
                // A failed query counts as locked, so an error never unlocks text messages.
                emit(true)
            }
            .firstOrNull()
        // A flow that ends without emitting is also treated as locked.
        return isUnlockEventNotExist ?: true
    }
}
