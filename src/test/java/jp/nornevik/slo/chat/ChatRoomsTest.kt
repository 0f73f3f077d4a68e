package jp.nornevik.slo.chat

import app.chat.rooms.ChatRoomsLoader
import jp.nornevik.slo.login.viewModel
import jp.nornevik.slo.login.viewModelComponent
import jp.nornevik.slo.modules.chat.viewmodels.ChatViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J27: the chat list's view model, as the app builds it, loads the user's rooms with the partner and last message. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomsTest {
    @Test
    fun loadsTheUsersRoomsWithPartnerAndLastMessage() {
        val f = ChatFixture()
        FirebaseFixtures.otherRoom()
        val model = viewModelComponent().viewModel<ChatViewModel>()
        idling { ChatRoomsLoader(model).load() }
        val rooms = model.userWithRooms.value
        assertEquals(listOf(f.roomId), rooms.map { it.chatRoom.id })
        assertEquals("Ben", rooms[0].user.user.name)
        assertEquals("see you", rooms[0].chatRoom.lastMessage)
    }
}
