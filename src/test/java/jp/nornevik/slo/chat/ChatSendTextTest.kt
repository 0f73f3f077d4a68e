package jp.nornevik.slo.chat

import jp.nornevik.slo.login.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J28 from the app: at 10 streaks text is unlocked; a typed message is sent, shown and counted,
 * and the room is marked eligible with the unlock event in its messages.
 */
@RunWith(RobolectricTestRunner::class)
class ChatSendTextTest {
    @Test
    fun textIsSentShownAndCountedOnceUnlocked() {
        val f = ChatFixture(mapOf("streaks" to 10L))
        val activity = startMain("CHAT")
        clickText(activity, "Ben")
        waitForText(activity, "Type a message")
        type(activity, "hello")
        clickText(activity, "Send")
        idleUntil { f.messages().any { it["content"] == "hello" } }
        waitForText(activity, "hello")
        assertEquals(11L, f.room()!!["streaks"])
        idleUntil { f.room()!!["textMessageEligibility"] == true }
        idleUntil { f.messages().any { it["content"] == "Text messages are now unlocked!" } }
    }
}
