package jp.nornevik.slo.chat

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J28, the text lock: under 10 streaks, and with no unlock event in the room, the chat's text field
 * is locked; tapping it opens the unlock dialog and nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTextLockTest {
    @Test
    fun textStaysLockedUnderTheThreshold() {
        val f = ChatFixture(mapOf("streaks" to 3L))
        val activity = startMain("CHAT")
        clickText(activity, "Ben")
        clickText(activity, "Text messages are locked")
        waitForText(activity, "Unlock Text Messages")
        assertTrue(f.messages().isEmpty())
        assertEquals(3L, f.room()!!["streaks"])
    }
}
