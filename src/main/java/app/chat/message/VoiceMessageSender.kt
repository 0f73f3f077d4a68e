/*
 * Uploads a voice file and sends it as a chat message, mapping upload states to message results.
 * Loading becomes Empty and a failed upload becomes Failure. A finished upload sends the message
 * with the uploaded value as its content and refreshes the room's last-message preview.
 */
package app.chat.message

import app.chat.ChatDataRepository
import app.chat.UploadVoiceRepository
import app.media.LoadResult as ChunkedDataLoadResult
import app.model.MessageResult as ChatMessageResult
import chat.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class VoiceMessageSender(
    private val uploadVoiceRepository: UploadVoiceRepository,
    private val chatDataRepository: ChatDataRepository
) {
    suspend fun uploadAndSendVoice(
        chatRoomId: String,
        message: ChatMessage,
        lastMessageId: String?,
        filePath: String
    ): Flow<ChatMessageResult<ChatMessage>> {
        return uploadVoiceRepository.uploadVoice(filePath)
            .flatMapLatest {
                when (it) {
                    is ChunkedDataLoadResult.Loading ->
                        flow { emit(ChatMessageResult.Empty) }
                    is ChunkedDataLoadResult.Success -> {
                        val currentLastMessage = chatDataRepository.observeLastMessageFrom(chatRoomId).first()
                        // If the room's current last message differs from the one the caller
                        // passed in, the streak is reset before sending.
                        if (currentLastMessage != lastMessageId) {
                            chatDataRepository.resetStreak(chatRoomId)
                        }
                        chatDataRepository.observeMessages(chatRoomId, message.copy(content = it.value))
                        .onEach { result ->
                            if (result is ChatMessageResult.Success) {
                                // Only Success results update the preview, using the fixed text
                                // "Voice message"; a null lastMessageId is passed as an empty
                                // string.
                                chatDataRepository.updateLastMessage(
                                    chatRoomId,
                                    "Voice message",
                                    lastMessageId.orEmpty(),
                                    result.message.id
                                )
                            }
                        }
                        .flatMapLatest { flow { emit(ChatMessageResult.Success(message)) } }
                    }
                    is ChunkedDataLoadResult.Failure ->
                        flow { emit(ChatMessageResult.Failure(message)) }
                }
            }
    }
}
