/*
 * Appends one room, converted by ChatRoomConverter.toChat, to the end of the entry's room list and
 * returns the rebuilt entry.
 */
package app.profile.update

import app.data.ChatRoomEntry
import app.util.ChatRoomConverter
import chat2.ChatRoom

class AddChatRoom(private val chatRoom: ChatRoom) {
    suspend operator fun invoke(state: ChatRoomEntry): ChatRoomEntry {
        return state.toBuilder().apply {
            addChatRooms(ChatRoomConverter.toChat(chatRoom))
        }.build()
    }
}
