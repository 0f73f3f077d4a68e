package app.chat.usecase

import app.chat.ChatDataRepository
import chat2.ChatRoom

/**
 * The repository that SendMessageLambda uses to update chat rooms.
 */
class ChatRepositoryHolderP(
    val chatDataRepository: ChatDataRepository
) {
    suspend operator fun invoke(chatRoom: ChatRoom) {
        chatDataRepository.updateChatRoom(chatRoom)
    }
}
