package app.chat.message

import app.chat.ChatDataRepository
import app.chat.PrivacyToolsRepository
import app.chat.UserDataRepository
import app.model.Block
import app.profile.update.RemoveMatchedUserAction
import c0.f1_2
import d6.c_2

class ChatEncryptionSetup(
    private val chatDataRepository: ChatDataRepository,
    private val privacyToolsRepository: PrivacyToolsRepository,
    private val userDataRepository: UserDataRepository
) {
    /**
     * Clears the room's cache, removes receiverId from the matched-users cache, then records a
     * block of receiverId by senderId.
     */
    suspend fun setUpChatKeys(
        senderId: String,
        receiverId: String
    ) {
        val chatRoomId = c_2.k(senderId, receiverId)
        chatDataRepository.clearChatRoomCache(chatRoomId)
        userDataRepository.matchedUsersCache.a(
            RemoveMatchedUserAction(receiverId, null)
        )
        privacyToolsRepository.block(
            Block(f1_2.m(senderId, receiverId), senderId, receiverId)
        )
    }
}
