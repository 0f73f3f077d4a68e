/*
 * Refetches one chat room and writes it to the view model's room cache. It then swaps that room
 * into the current room-with-user list, re-sorts the list newest-message first and emits it.
 */
package app.chat.rooms

import chat2.ChatRoom
import jp.nornevik.slo.modules.chat.models.ChatRoomWithUser
import jp.nornevik.slo.modules.chat.viewmodels.ChatViewModel
import kotlinx.coroutines.flow.first

object RefreshChatRooms {
    suspend fun refresh(
        viewModel: ChatViewModel,
        chatRoomId: String
    ) {
        // Only the first value of the repository flow is used, and a null falls back to
        // ChatRoom().
        val chatRoom = getLatestChatRoom(viewModel, chatRoomId)
        viewModel.updateChatRoomCache(chatRoom)

        val updated = viewModel.userWithRooms.value.map {
            if (it.chatRoom.id == chatRoom.id) {
                ChatRoomWithUser(it.user, chatRoom)
            } else it
        }.sortedWith(LastMessageComparator())
        viewModel.userWithRooms.emit(updated)
    }

    // Orders rooms by their last message, newest first.
    private class LastMessageComparator : Comparator<ChatRoomWithUser> {
        override fun compare(o1: ChatRoomWithUser, o2: ChatRoomWithUser): Int {
            // The arguments are swapped to reverse the order. compareValues ranks null before any
            // value, so rooms with no lastMessageAt sort last.
            return compareValues(o2.chatRoom.lastMessageAt, o1.chatRoom.lastMessageAt)
        }
    }

    private suspend fun getLatestChatRoom(
        viewModel: ChatViewModel,
        chatRoomId: String
    ) = viewModel.getChatRoomUseCase.chatDataRepository.observeChatRoom(chatRoomId).first() ?: ChatRoom()
}
