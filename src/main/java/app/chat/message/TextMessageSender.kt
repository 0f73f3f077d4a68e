/*
 * Unlocks text messaging in a chat room by setting the room document's textMessageEligibility flag
 * to true, then posting a TextUnlockedEvent message through the repository's send flow.
 */
package app.chat.message

import app.chat.ChatDataRepository
import app.model.MessageKind
import chat.ChatMessage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull

class TextMessageSender(private val chatDataRepository: ChatDataRepository) {
    suspend fun sendTextMessage(chatRoomId: String, text: String) {
        // The room document's id is the chat room id itself.
        chatDataRepository.chatRoomsCollection.document(chatRoomId)
            .update("textMessageEligibility", true)
        // Errors are swallowed; only the first emission of the send flow is awaited.
        chatDataRepository.observeMessages(
            chatRoomId,
            ChatMessage(text, type = MessageKind.EventKind.TextUnlockedEvent.type)
        )
            .catch { }
            .firstOrNull()
    }
}
