package app.discovery

import app.chat.ChatDataRepository
import chat.ChatMessage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class SendChatUseCase(private val chatDataRepository: ChatDataRepository) {

    /**
     * This use case is used to send a chat message to the other user.
     *
     * @param chatId the id of the chat
     * @param chatMessage the chat message to be sent
     */
    suspend fun sendMessage(chatId: String, chatMessage: ChatMessage) {
        // Failures are swallowed, so the caller cannot tell if sending failed; collect() suspends
        // until the flow completes.
        chatDataRepository.observeMessages(chatId, chatMessage)
            .catch {
                // Errors are ignored
            }.collect()
    }
}
