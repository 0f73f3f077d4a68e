package app.profile.update

import app.data.ChatRoomEntry

class SetSelectedChatRoom(private val chatRoomId: String) {
    suspend operator fun invoke(state: ChatRoomEntry): ChatRoomEntry {
        return state.toBuilder().apply {
            // Uses the first room with a matching id; stores -1 when none matches.
            setSelectedChatRoomIndex(
                chatRoomsList.indexOfFirst { chatRoomId == it.id }
            )
            // The room leaves the cached list too (its document is deleted next), so the chat
            // list, which reads the cache first, no longer shows it.
            val remaining = chatRoomsList.filter { chatRoomId != it.id }
            clearChatRooms().addAllChatRooms(remaining)
        }.build()
    }
}
