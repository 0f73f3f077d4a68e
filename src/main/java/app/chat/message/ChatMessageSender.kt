/*
 * Sends a chat message and keeps the room's metadata in step. It resets the streak when the sender
 * differs from whoever sent last, then relays the repository's send results. Each success is
 * recorded as the room's last message, and any thrown error becomes a Failure carrying the same
 * message.
 */
package app.chat.message

import app.chat.ChatDataRepository
import app.chat.ChatRoomRepository
import chat.ChatMessage
import app.model.MessageResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach

/**
 * Use case for sending chat messages.
 */
class ChatMessageSender(
    private val chatDataRepository: ChatDataRepository,
) {
    suspend fun sendMessage(
        chatRoomId: String,
        message: ChatMessage,
        senderId: String,
    ): Flow<MessageResult<ChatMessage>> {
        // Requires the repository to also be a ChatRoomRepository, and only the first emitted
        // value is read.
        val lastMessageFrom = (chatDataRepository as ChatRoomRepository).observeLastMessageFrom(
            chatRoomId = chatRoomId,
        ).firstOrNull()
        // A null result, when nothing was emitted, also counts as a different sender, so the
        // streak resets.
        if (lastMessageFrom != senderId) {
            chatDataRepository.resetStreak(
                chatRoomId = chatRoomId,
            )
        }
        return chatDataRepository.observeMessages(
            chatRoomId = chatRoomId,
            message = message,
        ).onEach {
            if (it is MessageResult.Success) {
                chatDataRepository.updateLastMessage(
                    chatRoomId = chatRoomId,
                    message = message.content,
                    from = senderId,
                    lastMessageId = it.message.id,
                )
            }
        }.catch {
            emit(MessageResult.Failure(message))
        }
    }
}
