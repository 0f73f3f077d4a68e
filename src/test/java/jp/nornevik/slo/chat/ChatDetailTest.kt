package jp.nornevik.slo.chat

import androidx.test.core.app.ApplicationProvider
import app.chatdetails.SendMessageLambda
import app.chatdetails.loadLatestMessages
import app.chatdetails.loadStreaks
import app.model.MessageKind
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
 * J28, voice: the chat detail's view model, as the app builds it, uploads the recording to Storage,
 * sends it to chatRooms/{id}/messages, shows it and counts it in the room's streaks.
 */
@RunWith(RobolectricTestRunner::class)
class ChatDetailTest {
    @Test
    fun voiceMessageIsUploadedSentShownAndCounted() {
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

        idleUntil { model.currentStreaks.value == 1 && model.messages.value.any { it.type == MessageKind.VoiceKind.type } }
    }
}
