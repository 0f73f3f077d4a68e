package jp.nornevik.slo.chat

import jp.nornevik.slo.login.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J29 from the app: chat, its safety sheet, Unmatch, confirm: the room is deleted and the block written. */
@RunWith(RobolectricTestRunner::class)
class ChatUnmatchFlowTest {
    @Test
    fun unmatchFromTheChatDeletesTheRoomAndBlocks() {
        val f = ChatFixture()
        FirebaseFixtures.alRoom(f.uid)
        val activity = startMain("CHAT")
        waitForText(activity, "hi from Al")
        clickText(activity, "Ben")
        clickText(activity, "More")
        clickText(activity, "Unmatch")
        waitForText(activity, "Unmatch Ben?")
        click(withText(activity, "Unmatch").last())
        idleUntil { f.room() == null && document("blocklist", f.uid + "b") != null }
        val block = document("blocklist", f.uid + "b")!!
        assertEquals(f.uid, block["blocker"])
        assertEquals("b", block["blockee"])
        // Back on the chat list, the unmatched room is gone and the other stays.
        assertTrue(rowTexts(activity, "hi from Al").contains("Al"))
        assertTrue("see you" !in screenText(activity))
    }
}
