/*
 * Exercises the chat sending classes directly against Firestore. Every test starts with auth and
 * the database cleared, and room a_b at 0 streaks last sent by "b". send builds a fresh repository
 * over an in-memory local cache. It runs the sender through idling, so Firestore callbacks on the
 * main looper can complete while the call waits.
 */
package jp.nornevik.slo.chat

import app.chat.ChatRoomRepository
import app.chat.message.ChatMessageSender
import app.chat.message.ChatUnlockChecker
import app.chat.message.TextMessageSender
import app.data.ChatRoomEntry
import app.model.MessageResult
import chat.ChatMessage
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J28: sending a chat message (chatRooms/{id}/messages, the room's last message, streaks) and unlocking text. */
@RunWith(RobolectricTestRunner::class)
class ChatMessagingTest {
    private val db get() = FirebaseFirestore.getInstance()
    private val room get() = db.collection("chatRooms").document("a_b")

    @Before
    fun setUp() {
        FirebaseAuth.resetStandIn()
        db.reset()
        // lastMessageFrom "b" makes the first send by "a" count as a change of sender.
        room.set(mapOf("id" to "a_b", "streaks" to 0L, "lastMessageFrom" to "b"))
    }

    private fun repository() = ChatRoomRepository(db.collection("chatRooms"), MemoryDataStore(ChatRoomEntry.getDefaultInstance()))

    private fun send(from: String, text: String) = idling {
        // first() takes only the first result the sender's flow emits.
        ChatMessageSender(repository()).sendMessage("a_b", ChatMessage(text, sender = from, recipient = "b"), from).first()
    }

    @Test
    fun sendingStoresMessageAndUpdatesRoom() {
        val result = send("a", "hello")
        assertTrue(result is MessageResult.Success)
        // The sender assigns the id. The stored document and the room's lastMessageId are both
        // checked against it.
        val id = (result as MessageResult.Success).message.id
        val stored = room.collection("messages").document(id).get().result
        assertEquals("hello", stored.getString("content"))
        assertEquals(id, stored.getString("id"))
        val r = room.get().result
        assertEquals("hello", r.getString("lastMessage"))
        assertEquals("a", r.getString("lastMessageFrom"))
        assertEquals(id, r.getString("lastMessageId"))
    }

    @Test
    fun streakGrowsOnlyWhenTheSenderChanges() {
        // Trace from 0 with last sender b: "a" changes sender, giving 1; "a" again leaves 1; "b"
        // changes sender, giving 2.
        send("a", "one")
        assertEquals(1L, room.get().result.getLong("streaks"))
        send("a", "two")
        assertEquals(1L, room.get().result.getLong("streaks"))
        send("b", "three")
        assertEquals(2L, room.get().result.getLong("streaks"))
    }

    @Test
    fun textStaysLockedUntilTheUnlockEventIsSent() {
        val checker = ChatUnlockChecker(repository())
        // One message leaves the streak at 1, so text stays locked.
        send("a", "voice")
        assertTrue(idling { checker.isTextMessageLocked("a_b") })
        // The text sender sets textMessageEligibility on the room, and the checker then reports
        // the room as unlocked.
        idling { TextMessageSender(repository()).sendTextMessage("a_b", "unlocked") }
        assertFalse(idling { checker.isTextMessageLocked("a_b") })
        assertEquals(true, room.get().result.getBoolean("textMessageEligibility"))
    }
}
