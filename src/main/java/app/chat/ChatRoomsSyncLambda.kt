/*
 * Takes chat rooms fetched from the network, logs how many arrived, and merges them into the chat
 * room cache through an AddAllChatRooms transform.
 */
package app.chat

import app.profile.update.AddAllChatRooms
import chat2.ChatRoom
import timber.log.Timber

class ChatRoomsSyncLambda(private val repository: ChatRoomRepository) : suspend (List<ChatRoom>) -> Unit {
    override suspend fun invoke(chatRooms: List<ChatRoom>) {
        Timber.d("From Network: ChatRooms: ${chatRooms.size}")
        repository.chatRoomsCache.updateData(AddAllChatRooms(chatRooms)::invoke)
    }
}
