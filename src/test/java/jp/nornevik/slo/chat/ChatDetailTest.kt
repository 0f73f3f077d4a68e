package jp.nornevik.slo.chat

import androidx.test.core.app.ApplicationProvider
import app.chatdetails.SendMessageLambda
import app.chatdetails.loadLatestMessages
import app.chatdetails.loadStreaks
import app.chatdetails.sendChatMessage
import app.model.MessageKind
import chat.ChatMessage
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.login.viewModel
import jp.nornevik.slo.login.viewModelComponent
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * J28: the chat detail's view model, as the app builds it, sends a text and a voice message to
 * chatRooms/{id}/messages, shows them, and counts the streak each time the sender changes.
 */
@RunWith(RobolectricTestRunner::class)
class ChatDetailTest {
    @Test
    fun voiceThenTextAreSentShownAndCountedInStreaks() {
        val f = ChatFixture()
        val model = viewModelComponent().viewModel<ChatDetailViewModel>()
        model.currentUser.value = User(id = f.uid, name = "Ann")
        model.partnerUser.value = User(id = "b", name = "Ben")
        loadStreaks(model)
        loadLatestMessages(model)

        // The recorder's output, as a finished recording leaves it.
        val recording = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "chat.m4a")
        recording.writeBytes(ByteArray(64) { it.toByte() })
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.path), ShadowMediaPlayer.MediaInfo(3000, 0))
        model.audioRecordDelegate.audioRecorder.outputPath = recording.path
        idling { SendMessageLambda(model)() }
        idleUntil { f.messages().isNotEmpty() }
        val voice = f.messages().single()
        assertEquals(MessageKind.VoiceKind.type, voice["type"])
        assertTrue(File(android.net.Uri.parse(voice["content"] as String).path!!).exists())
        assertEquals(1L, f.room()!!["streaks"])

        sendChatMessage(model, ChatMessage("hello", sender = f.uid, recipient = "b"))
        idleUntil { model.messages.value.any { it.content == "hello" && it.id.isNotEmpty() } }
        assertEquals("hello", f.room()!!["lastMessage"])
        assertEquals(f.uid, f.room()!!["lastMessageFrom"])
        // Ann sent the voice message too, so the streak stays until Ben answers.
        assertEquals(1, model.currentStreaks.value)
    }
}
