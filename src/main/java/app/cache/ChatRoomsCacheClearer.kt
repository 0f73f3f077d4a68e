/*
 * Logs, then replaces the chat-rooms cache value with what a ClearChatRooms instance returns for
 * it.
 */
package app.cache

import app.chat.ChatDataRepository
import app.chat.ChatRoomRepository
import app.profile.update.ClearChatRooms
import logging.Logger

class ChatRoomsCacheClearer(
    val chatDataRepository: ChatDataRepository
) {

    suspend fun clearChatRoomsCache() {
        // Throws ClassCastException unless the repository is a ChatRoomRepository.
        val chatRoomRepository = chatDataRepository as ChatRoomRepository
        Logger.log("clearChatRoomsCache")
        chatRoomRepository.chatRoomsCache.updateData { ClearChatRooms()(it) }
    }
}
