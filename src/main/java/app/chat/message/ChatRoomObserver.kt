package app.chat.message

import app.chat.ChatDataRepository
import app.chat.ChatRoomRepository
import app.chat.StreaksFlow
import app.firestore.flow.FirestoreFlows.documentSnapshots
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Use case for observing chat room streak values.
 */
class ChatRoomObserver(
    private val chatDataRepository: ChatDataRepository
) {
    /**
     * Returns a Flow of streak values for the given chat room.
     *
     * @param chatRoomId The ID of the chat room.
     * @return A Flow that emits the current streak value.
     */
    fun observeChatRoom(chatRoomId: String): Flow<Int> = StreaksFlow(
        (chatDataRepository as ChatRoomRepository).chatRoomsCollection.document(chatRoomId).documentSnapshots()
    ).catch {
        // On any error this emits a streak of 0 and the flow then completes, so no later updates
        // arrive.
        emit(0)
    }
}
