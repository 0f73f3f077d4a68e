package app.chat.screen

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import chat2.ChatRoom
import jp.nornevik.slo.modules.chat.viewmodels.ChatViewModel
import app.chat.rooms.RefreshChatRooms
import kotlinx.coroutines.launch

// Effect body: refreshes the room when a message newer than its last known one arrived
fun LastMessageEffect(
    room: ChatRoom,
    viewModel: ChatViewModel,
    newMessageId: State<String>
) {
    // An empty id means nothing has arrived yet. A matching id means the room already shows that
    // message.
    if (newMessageId.value.isNotEmpty()
        && room.lastMessageId != newMessageId.value
    ) {
        val chatRoomUid = room.id
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            RefreshChatRooms.refresh(viewModel, chatRoomUid)
        }
    }
}
