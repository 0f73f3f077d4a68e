/*
 * Seeds a signed-in user, Ann, Bob and Ann's post with one comment from Bob, opens the post's
 * comments and waits for Bob's name. It then leaves the comments, deletes Bob's user document and
 * opens the comments again, expecting the name once more. The order matters: the name must be
 * shown once while the document exists, and the deletion must finish before the second opening.
 */
package jp.nornevik.slo.posts

import androidx.activity.ComponentActivity
import app.comment.Comment
import app.comment.Post
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.chat.click
import jp.nornevik.slo.chat.screenText
import jp.nornevik.slo.chat.startMain
import jp.nornevik.slo.chat.waitForText
import jp.nornevik.slo.login.createAccount
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.login.resetStandIns
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** A comment's sender, looked up by uid, comes from the in-memory user cache the second time (UserFetchLambda). */
@RunWith(RobolectricTestRunner::class)
class CommentSenderCacheTest {
    @Test
    fun senderComesFromTheCacheTheSecondTime() {
        resetStandIns()
        // createAccount returns the new user's uid, which keys that user's own profile document
        // below.
        val uid = createAccount("me@example.com", "secret1")
        val db = FirebaseFirestore.getInstance()
        db.collection("users").document(uid).set(mapOf("id" to uid, "name" to "Me", "age" to 29, "avatar" to 0))
        db.collection("users").document("ann").set(mapOf("id" to "ann", "name" to "Ann", "age" to 31, "avatar" to 0))
        // Bob only sends the comment; his document is the one deleted later.
        db.collection("users").document("bob").set(mapOf("id" to "bob", "name" to "Bob", "age" to 33, "avatar" to 0))
        db.collection("posts").document("p1").set(Post(id = "p1", creatorId = "ann", createdAt = Date(1000)))
        // The comment is stored in the post's "messages" subcollection, with Bob as sender and Ann
        // as recipient.
        db.collection("posts").document("p1").collection("messages").document("c1")
            .set(Comment(id = "c1", sender = "bob", recipient = "ann", recordingLength = 3000))
        val activity = startMain("POST")
        click(waitForText(activity, "Comments"))
        // Bob's name is shown here while his document still exists.
        waitForText(activity, "Bob")

        // Bob's document goes; the comments opened again still name him, from the cache.
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Waits until the comments view has gone, so the next click opens it again.
        idleUntil { "Add a comment" !in screenText(activity) }
        val gone = db.collection("users").document("bob").delete()
        // The delete returns a Task, so the test idles until it completes before opening the
        // comments again.
        idleUntil { gone.isComplete }
        click(waitForText(activity, "Comments"))
        // Passes only if the name is shown without Bob's user document.
        waitForText(activity, "Bob")
    }
}
