package jp.nornevik.slo.posts

import app.comment.Post
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.chat.ChatFixture
import jp.nornevik.slo.chat.click
import jp.nornevik.slo.chat.clickText
import jp.nornevik.slo.chat.startMain
import jp.nornevik.slo.login.document
import jp.nornevik.slo.login.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import android.os.Looper
import jp.nornevik.slo.chat.waitForText
import jp.nornevik.slo.chat.withText
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** J25 from the profile's Posts tab: only the user's own posts are listed, and one is deleted from its menu. */
@RunWith(RobolectricTestRunner::class)
class ManagePostsTest {
    @Test
    fun ownPostIsListedAndDeleted() {
        val f = ChatFixture()
        FirebaseFirestore.getInstance().collection("users").document(f.uid).update("age", 47)
        val posts = FirebaseFirestore.getInstance().collection("posts")
        posts.document("mine").set(Post(id = "mine", creatorId = f.uid, content = "file:///mine.m4a", recordingLength = 3000, createdAt = Date(1000)))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file:///mine.m4a"), ShadowMediaPlayer.MediaInfo(3500, 0))
        posts.document("theirs").set(Post(id = "theirs", creatorId = "b", createdAt = Date(2000)))

        val activity = startMain("POST")
        waitLong(activity, "Latest")
        click(bottomBarLast(activity))
        clickText(activity, "Posts")
        // One row (the other user's post is not listed); its play button counts the recording down.
        waitForText(activity, "00:03")
        assertEquals(1, withText(activity, "47").size)
        click(clickableAfter(activity, "00:03", before = true))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(withText(activity, "00:03").isEmpty())
        // The row's menu follows the user's name and age; its sheet deletes the post.
        click(clickableAfter(activity, "47"))
        clickText(activity, "Delete post")
        idleUntil { document("posts", "mine") == null }
        assertNotNull(document("posts", "theirs"))
    }
}
