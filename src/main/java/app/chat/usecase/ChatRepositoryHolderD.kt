package app.chat.usecase

import app.chat.ChatDataRepository
import kotlinx.coroutines.flow.Flow

/**
 * Exposes one ChatDataRepository and carries no other state or behaviour.
 */
class ChatRepositoryHolderD(
    val chatDataRepository: ChatDataRepository
) {
    fun getLastMessageFrom(chatRoomId: String): Flow<String?> =
        chatDataRepository.observeLastMessageFrom(chatRoomId)
}
