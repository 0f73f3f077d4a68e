package jp.nornevik.slo.posts

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.comment.Post
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.chat.click
import jp.nornevik.slo.chat.nodes
import jp.nornevik.slo.chat.screenText
import jp.nornevik.slo.chat.startMain
import jp.nornevik.slo.chat.clickText
import jp.nornevik.slo.chat.withText
import org.junit.Assert.assertEquals
import java.time.Duration
import jp.nornevik.slo.login.idleUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/** J19 from the app's start: the post route opens the feed pager, whose latest tab lists the posts' creators. */
@RunWith(RobolectricTestRunner::class)
class PostFeedScreenTest {
    private lateinit var uid: String

    /** Me and Ann, Ann's post p1; the feed opened by the POST route, with Ann's post shown. */
    private fun openFeed(seed: (FirebaseFirestore) -> Unit = {}): Activity {
        FirebaseAuth.resetStandIn()
        val db = FirebaseFirestore.getInstance()
        db.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("me@example.com", "secret1")
        shadowOf(Looper.getMainLooper()).idle()
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        db.collection("users").document(uid).set(mapOf("id" to uid, "name" to "Me", "avatar" to 0))
        db.collection("users").document("ann").set(mapOf("id" to "ann", "name" to "Ann", "age" to 31, "avatar" to 0))
        db.collection("posts").document("p1").set(Post(id = "p1", creatorId = "ann", createdAt = Date(1000)))
        seed(db)

        val activity = startMain("POST")
        // The pager composes, then loads the latest page and its creators; a loaded machine can take a while.
        val end = System.currentTimeMillis() + 40_000
        while (!screenText(activity).contains("Ann") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun postRouteShowsTheTabsAndTheLatestPosts() {
        val text = screenText(openFeed())
        assertTrue(text.toString(), text.contains("Latest") && text.contains("Ann") && text.contains("31"))
    }

    /**
     * Switching tabs lists each tab's posts once: the page left behind asking for more with its last post loads
     * its own feed, not the newly shown tab's (the weekly tab got the latest tab's next page appended).
     */
    @Test
    @Config(qualifiers = "h2400dp") // tall enough for every row of a tab
    fun switchingTabsDoesNotDuplicateRows() {
        val activity = openFeed { db ->
            for ((i, id) in listOf("w1", "w2", "w3").withIndex()) {
                db.collection("posts").document(id).set(Post(id = id, creatorId = "ann", createdAt = Date(100L + i), weeklyEvent = true))
            }
        }
        clickText(activity, "🏆 Weekly Event")
        idleUntil { withText(activity, "Ann").size >= 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(3, withText(activity, "Ann").size)
    }

    /** J20 from the feed: the heart beside a post's comments icon likes it (the like record and the post's count). */
    @Test
    fun heartOnAPostLikesIt() {
        val activity = openFeed()
        val comments = nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Comments") }.boundsInRoot
        val heart = nodes(activity).filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") &&
                it.boundsInRoot.top == comments.top && it.boundsInRoot.left > comments.left
        }.minBy { it.boundsInRoot.left }
        click(heart)
        val post = FirebaseFirestore.getInstance().collection("posts").document("p1")
        idleUntil { post.get().result?.getLong("likeCount") == 1L }
        assertTrue(FirebaseFirestore.getInstance().collection("postLikes").document("p1").collection("likedUsers").document(uid).get().result.exists())
    }
}
