/*
 * Empties the room list, and the later clear() on the builder resets the entry's other fields too.
 */
package app.profile.update

import app.data.ChatRoomEntry

class ClearChatRooms {
    suspend operator fun invoke(state: ChatRoomEntry): ChatRoomEntry {
        return state.toBuilder().apply {
            clearChatRooms()
        }.clear().build()
    }
}
