package jp.nornevik.slo.chat

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.model.MessageKind
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.posts.RecordingDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.Date
import java.util.TimeZone

/**
 * J28, voice, from the app: a matched room holding a text and a voice message, Ben's photos in the
 * row that unlocks with streaks; the voice bubble plays its message; the input row records a voice
 * message, plays it back, dismisses it, records again and sends it (uploaded, stored, counted).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingDevice::class], qualifiers = "h1000dp")
class ChatDetailTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val players = mutableListOf<ShadowMediaPlayer>()
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // A +05:30 zone: a length formatted as a local time would read 30 minutes off.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowChoreographer.setPaused(true) // the voice row's and a playing bubble's animations never end: frames come as the clock moves
        // Every message the players open is 4.2 s long; the test keeps each player it makes.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4200, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    private fun started(path: String) = players.any { it.dataSource == DataSource.toDataSource(path) && it.state == ShadowMediaPlayer.State.STARTED }

    /** 15 streaks: Ben's first photo is unlocked, the second half-way, the third locked. */
    private fun seedRoom(): ChatFixture {
        val f = ChatFixture(mapOf("streaks" to 15L))
        val db = FirebaseFirestore.getInstance()
        // users/{uid}.face holds the profile photos.
        db.collection("users").document("b").update("face", listOf("file:///none/p0.jpg", "file:///none/p1.jpg", "file:///none/p2.jpg"))
        val messages = db.collection("chatRooms").document(f.roomId).collection("messages")
        messages.document("m0").set(mapOf("id" to "m0", "content" to "see you", "sender" to "b", "recipient" to f.uid, "type" to "text", "timestamp" to Date(1000)))
        messages.document("m1").set(mapOf("id" to "m1", "content" to "file:///none/voice.m4a", "sender" to "b", "recipient" to f.uid,
            "type" to MessageKind.VoiceKind.type, "recordingLength" to 3000, "timestamp" to Date(2000)))
        return f
    }

    @Test
    fun voiceBubblePlaysAndPhotosUnlockWithStreaks() {
        seedRoom()
        val activity = startMain("CHAT")
        clickText(activity, "Ben")
        waitForText(activity, "see you")
        // The photo row at the room's streak level: 100 %, 50 %, 0 %.
        idleUntil { screenText(activity).filter { it.endsWith("%") } == listOf("100%", "50%", "0%") }
        // The voice bubble shows its length (3 s reads 00:03); a tap plays the message.
        clickText(activity, "00:03")
        idleUntil { started("/none/voice.m4a") || started("file:///none/voice.m4a") }
        // A tap on the unlocked photo opens its preview.
        clickText(activity, "100%")
        idleUntil { ShadowDialog.getShownDialogs().isNotEmpty() }
    }

    @Test
    fun voiceMessageIsRecordedPlayedBackDismissedAndSent() {
        val f = seedRoom()
        val activity = startMain("CHAT")
        clickText(activity, "Ben")
        waitForText(activity, "see you")

        clickText(activity, "Record")
        waitForText(activity, "Recording")
        clickText(activity, "Record")
        waitForText(activity, "Ready to play")
        val take = app.externalCacheDir!!.listFiles()!!.single { it.name.startsWith("chat_") }
        clickText(activity, "Play")
        waitForText(activity, "Playing")
        assertTrue(started(take.path))
        clickText(activity, "Pause")
        waitForText(activity, "Ready to play")
        clickText(activity, "Close")
        waitForText(activity, "Type a message")
        assertTrue(f.messages().none { it["sender"] == f.uid })

        clickText(activity, "Record")
        clickText(activity, "Record")
        waitForText(activity, "Ready to play")
        clickText(activity, "Send")
        idleUntil { f.messages().any { it["sender"] == f.uid && it["type"] == MessageKind.VoiceKind.type } }
        val voice = f.messages().single { it["sender"] == f.uid && it["type"] == MessageKind.VoiceKind.type }
        assertEquals(4200L, (voice["recordingLength"] as Number).toLong())
        assertTrue(File(android.net.Uri.parse(voice["content"] as String).path!!).exists())
        assertEquals(16L, f.room()!!["streaks"])
        waitForText(activity, "Type a message")
        // Each voice bubble reads its own message's length (the text before its time), newest first: the take's, Ben's.
        val clock = Regex("\\d\\d:\\d\\d")
        idleUntil { screenText(activity).filter { it.isNotEmpty() }.zipWithNext().filter { (a, b) -> a.matches(clock) && b.matches(clock) }.map { it.first } == listOf("00:04", "00:03") }
    }
}
