package jp.nornevik.slo.chat

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J27: the chat tab lists the signed-in user's rooms (chatRooms where users holds the uid) with the partner and last message. */
@RunWith(RobolectricTestRunner::class)
class ChatListTest {
    @Test
    fun chatTabListsTheUsersRoomsWithTheirLastMessage() {
        ChatFixture()
        FirebaseFixtures.otherRoom()
        val activity = startMain("CHAT")
        waitForText(activity, "Ben")
        assertTrue(screenText(activity).contains("see you"))
        assertTrue(!screenText(activity).contains("not yours"))
    }
}
