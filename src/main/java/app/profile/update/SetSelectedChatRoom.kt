package app.profile.update

import app.data.ChatRoomEntry

class SetSelectedChatRoom(private val chatRoomId: String) {
    suspend operator fun invoke(state: ChatRoomEntry): ChatRoomEntry {
        return state.toBuilder().apply {
            // Uses the first room with a matching id; stores -1 when none matches.
            setSelectedChatRoomIndex(
                chatRoomsList.indexOfFirst { chatRoomId == it.id }
            )
        }.build()
    }
}
