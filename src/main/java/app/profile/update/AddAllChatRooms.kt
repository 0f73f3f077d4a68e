/*
 * Appends every given room, each converted by ChatRoomConverter.toChat, after the rooms already in
 * the entry and returns the rebuilt entry.
 */
package app.profile.update

import app.data.ChatRoomEntry
import app.util.ChatRoomConverter
import chat2.ChatRoom

class AddAllChatRooms(private val chatRooms: List<ChatRoom>) {
    suspend operator fun invoke(state: ChatRoomEntry): ChatRoomEntry {
        return state.toBuilder().apply {
            addAllChatRooms(chatRooms.map { ChatRoomConverter.toChat(it) })
        }.build()
    }
}
