package jp.nornevik.slo.posts

import android.Manifest
import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.comment.Comment
import app.comment.Post
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.R
import jp.nornevik.slo.chat.click
import jp.nornevik.slo.chat.clickText
import jp.nornevik.slo.chat.startMain
import jp.nornevik.slo.chat.waitForText
import jp.nornevik.slo.chat.withText
import android.view.MotionEvent
import android.os.Looper
import java.time.Duration
import jp.nornevik.slo.login.createAccount
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.login.resetStandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.util.Date

/**
 * J21 to J23 from their destinations in the app's nav host: a voice post recorded from the feed's
 * button, a weekly-event post under this week's topic, and a voice comment on a post.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingDevice::class])
class PostRecordingScreenTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val db get() = FirebaseFirestore.getInstance()
    private lateinit var uid: String

    @Before
    fun setUp() {
        resetStandIns()
        uid = createAccount("me@example.com", "secret1")
        db.collection("users").document(uid).set(mapOf("id" to uid, "name" to "Me", "age" to 29, "avatar" to 0))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Every take the player opens is 4 s long.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
    }

    private fun posts(): List<Post> {
        val task = db.collection("posts").get()
        idleUntil { task.isComplete }
        return task.result!!.toObjects(Post::class.java)
    }

    /** Ann and her post p1: the feed lists it. */
    private fun seedAnnsPost() {
        db.collection("users").document("ann").set(mapOf("id" to "ann", "name" to "Ann", "age" to 31, "avatar" to 0))
        db.collection("posts").document("p1").set(Post(id = "p1", creatorId = "ann", createdAt = Date(1000)))
    }

    /** The stored file a download URL names, checked to lie in the user's voices folder of [folder]. */
    private fun assertStored(url: String, folder: String) {
        val file = File(Uri.parse(url).path!!)
        assertTrue(file.path, file.parentFile!!.path.endsWith("$folder/$uid/voices") && file.length() == 2048L)
    }

    @Test
    @Config(qualifiers = "h1600dp") // tall enough for the feed to show both posts
    fun recordedPostIsPublishedAndListedInTheFeed() {
        seedAnnsPost()
        val activity = startMain("POST")
        waitForText(activity, "Ann")
        click(waitForText(activity, "New post"))
        hold(activity, micButton(activity), 4000)
        // The take is up for review with its length (4 s, rounded) on the playback timer.
        waitForText(activity, "00:04")
        val category = app.resources.getStringArray(R.array.post_category_tag)[1]
        clickText(activity, category)
        clickText(activity, "Send")

        idleUntil { posts().size == 2 }
        val post = posts().single { it.creatorId == uid }
        assertEquals(listOf(1), post.categoryTags)
        assertEquals(4000, post.recordingLength)
        assertStored(post.content, "postStorage")
        // Back on the feed, which reloads and lists the new post under its creator.
        waitForText(activity, "Me")
    }

    /** The mic: a take under 3 s is dropped as too short (nothing to send or post), a cancelled press resets it for good. */
    @Test
    fun aTooShortTakeIsDroppedAndACancelledPressResetsTheMic() {
        val activity = startMain("POST")
        click(waitForText(activity, "New post"))
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        hold(activity, micButton(activity), 2000)
        waitForText(activity, "Voice message is too short")
        assertTrue(withText(activity, "Send").isEmpty())

        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        hold(activity, micButton(activity), 4000, MotionEvent.ACTION_CANCEL)
        // The take's 40 s limit went with it: its end puts nothing up for review later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45))
        micButton(activity)
        assertTrue(withText(activity, "Send").isEmpty() && posts().isEmpty())
    }

    /** A take played back and then dropped: leaving the review stops the playback and lets go of its player. */
    @Test
    fun aPlayedTakeStopsWhenItIsDropped() {
        val activity = startMain("POST")
        click(waitForText(activity, "New post"))
        hold(activity, micButton(activity), 4000)
        val play = clickableAfter(activity, "00:04", before = true)
        val reset = clickableAfter(activity, "00:04")
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        click(play)
        idleUntil { players.any { it.state == ShadowMediaPlayer.State.STARTED } }
        click(reset)
        micButton(activity)
        assertEquals(ShadowMediaPlayer.State.END, players.single().state)
    }

    @Test
    fun weeklyEventPostIsPublishedUnderThisWeeksTopic() {
        val topics = db.collection("weeklyEventTopics")
        topics.document("w1").set(mapOf("createdAt" to Date(1000), "topic" to mapOf("en" to "Old topic", "jp" to "古い")))
        topics.document("w2").set(mapOf("createdAt" to Date(2000), "topic" to mapOf("en" to "Your best trip", "jp" to "旅")))
        val activity = startMain("POST_WEEKLY_EVENT")
        waitForText(activity, "Your best trip")
        hold(activity, micButton(activity), 4000)
        // The take is played back before it is posted.
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        click(clickableAfter(activity, "00:04", before = true))
        idleUntil { players.any { it.state == ShadowMediaPlayer.State.STARTED } }
        clickText(activity, "Post")

        idleUntil { posts().isNotEmpty() }
        val post = posts().single()
        assertTrue(post.weeklyEvent)
        assertEquals(uid, post.creatorId)
        assertStored(post.content, "postStorage")
        // Opened from the push as the first screen, it leaves for the feed, whose row shows the weekly-event chip.
        waitLong(activity, "Me")
        assertTrue(withText(activity, "Your best trip").isEmpty() && withText(activity, "Weekly Event").isNotEmpty())
        // Leaving the review let go of the playing take's player.
        assertEquals(ShadowMediaPlayer.State.END, players.single().state)
    }

    @Test
    fun voiceCommentIsStoredUnderThePostAndListed() {
        seedAnnsPost()
        db.collection("users").document("bob").set(mapOf("id" to "bob", "name" to "Bob", "age" to 40, "avatar" to 0))
        db.collection("posts").document("p1").collection("messages").document("c0")
            .set(Comment(id = "c0", sender = "bob", recipient = "ann", createdAt = Date(1500)))
        val activity = startMain("POST")
        waitForText(activity, "Ann")
        click(waitForText(activity, "Comments"))
        // Each row names its own commenter (not the signed-in user).
        waitLong(activity, "Bob")
        click(waitForText(activity, "Add a comment"))
        hold(activity, micButton(activity), 3000)
        clickText(activity, "Send")

        val messages = db.collection("posts").document("p1").collection("messages")
        var comments = emptyList<Comment>()
        idleUntil {
            val task = messages.get()
            idleUntil { task.isComplete }
            comments = task.result!!.toObjects(Comment::class.java).filter { it.sender == uid }
            comments.isNotEmpty()
        }
        val comment = comments.single()
        assertEquals(uid, comment.sender)
        assertEquals("ann", comment.recipient)
        assertStored(comment.voiceUrl, "postCommentsStorage")
        // Back on the comments, which list it under its sender's name.
        waitForText(activity, "Me")
    }
}
