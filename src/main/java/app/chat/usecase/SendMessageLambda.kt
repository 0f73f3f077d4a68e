package app.chat.usecase

import chat2.ChatRoom

class SendMessageLambda(private val chatRepositoryHolder: ChatRepositoryHolderP) {
    /**
     * Passes the room to updateChatRoom as is; exceptions reach the caller.
     */
    suspend operator fun invoke(room: ChatRoom) {
        chatRepositoryHolder.chatDataRepository.updateChatRoom(room)
    }
}
