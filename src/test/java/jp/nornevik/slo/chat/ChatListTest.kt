package jp.nornevik.slo.chat

import androidx.activity.ComponentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J27: the chat tab lists the signed-in user's rooms (chatRooms where users holds the uid) with the partner and last message. */
@RunWith(RobolectricTestRunner::class)
class ChatListTest {
    @Test
    fun chatTabListsTheUsersRoomsWithTheirLastMessage() {
        // Ben's room has its text messages unlocked.
        val f = ChatFixture(mapOf("textMessageEligibility" to true))
        FirebaseFixtures.otherRoom()
        FirebaseFixtures.alRoom(f.uid)
        val activity = startMain("CHAT")
        waitForText(activity, "Ben")
        assertTrue(rowTexts(activity, "see you").contains("Ben"))
        assertTrue(rowTexts(activity, "hi from Al").contains("Al"))
        assertTrue(!screenText(activity).contains("not yours"))

        // Back from a chat, each room still shows its own partner.
        clickText(activity, "Ben")
        waitForText(activity, "More")
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        waitForText(activity, "hi from Al")
        assertTrue(rowTexts(activity, "see you").contains("Ben"))
        assertTrue(rowTexts(activity, "hi from Al").contains("Al"))
    }
}
