/*
 * Cuts a sender off from a receiver: it clears their chat room's cached data, removes the receiver
 * from the matched-users cache, then stores a block. A throw in any step skips the steps after it.
 */
package app.chat.message

import app.chat.ChatDataRepository
import app.chat.PrivacyToolsRepository
import app.chat.UsersRepository
import app.model.Block
import app.profile.update.RemoveMatchedUserAction
import util.ChatRoomIdFactory

class ChatEncryptionSetup(
    private val chatDataRepository: ChatDataRepository,
    private val privacyToolsRepository: PrivacyToolsRepository,
    private val userDataRepository: UsersRepository
) {
    suspend fun setUpChatKeys(
        senderId: String,
        receiverId: String
    ) {
        val chatRoomId = ChatRoomIdFactory.create(senderId, receiverId)
        chatDataRepository.clearChatRoomCache(chatRoomId)
        userDataRepository.matchedUsersCache.updateData(
            RemoveMatchedUserAction(receiverId)::invoke
        )
        // The block id is the two ids joined in order, so sender "a" and receiver "b" give "ab".
        privacyToolsRepository.block(
            Block(senderId + receiverId, senderId, receiverId)
        )
    }
}
