/*
 * Swaps the stored room that has the same id for the converted new one, keeping its position in
 * the list.
 */
package app.profile.update

import app.data.ChatRoomEntry
import logging.Logger2
import app.util.ChatRoomConverter
import chat2.ChatRoom

class UpdateChatRoom(private val chatRoom: ChatRoom) {
    suspend operator fun invoke(state: ChatRoomEntry): ChatRoomEntry {
        return state.toBuilder().apply {
            val index = chatRoomsList.indexOfFirst { chatRoom.id == it.id }
            Logger2.log("updateChatRoom: $index")
            // indexOfFirst gives -1 when no id matches, so this check skips the write and the
            // entry comes back unchanged rather than with the room added.
            if (index in 0 until chatRoomsList.size)
                setChatRooms(index, ChatRoomConverter.toChat(chatRoom))
        }.build()
    }

}
