package jp.nornevik.slo.posts

import android.os.Looper
import app.comment.Post
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.chat.screenText
import jp.nornevik.slo.chat.startMain
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** J19 from the app's start: the post route opens the feed pager, whose latest tab lists the posts' creators. */
@RunWith(RobolectricTestRunner::class)
class PostFeedScreenTest {
    @Test
    fun postRouteShowsTheTabsAndTheLatestPosts() {
        FirebaseAuth.resetStandIn()
        val db = FirebaseFirestore.getInstance()
        db.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("me@example.com", "secret1")
        shadowOf(Looper.getMainLooper()).idle()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        db.collection("users").document(uid).set(mapOf("id" to uid, "name" to "Me", "avatar" to 0))
        db.collection("users").document("ann").set(mapOf("id" to "ann", "name" to "Ann", "age" to 31, "avatar" to 0))
        db.collection("posts").document("p1").set(Post(id = "p1", creatorId = "ann", createdAt = Date(1000)))

        val activity = startMain("POST")
        // The pager composes, then loads the latest page and its creators; a loaded machine can take a while.
        val end = System.currentTimeMillis() + 40_000
        while (!screenText(activity).contains("Ann") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val text = screenText(activity)
        assertTrue(text.toString(), text.contains("Latest") && text.contains("Ann") && text.contains("31"))
    }
}
