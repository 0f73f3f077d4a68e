/*
 * Drives the like, unlike and emoji-reaction use cases directly against repositories built on
 * Firestore collections, acting as the signed-in user's uid. Each test reads the post and the
 * per-user record documents back afterwards. Post p1 starts with likeCount 2 and emojiCount 0, so
 * every step's change is a known number. runBlocking lets the tests call the suspend methods in
 * order.
 */
package jp.nornevik.slo.posts

import android.os.Looper
import app.chat.PostLikesRepository2
import app.chat.PostsEmojisRepository
import app.chat.PostsRepositoryImpl
import app.post.interaction.PostEmojiAdder
import app.post.interaction.PostLikeAdder
import app.post.interaction.PostLikeRemover
import app.social.models.Emoji
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J20 like / emoji-react to a post (J24 and J26 from the app: LikesPagerTest, ReportTest). */
@RunWith(RobolectricTestRunner::class)
class PostInteractionTest {
    private val db get() = FirebaseFirestore.getInstance()
    private lateinit var uid: String

    @Before
    fun setUp() {
        FirebaseAuth.resetStandIn()
        db.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("me@example.com", "secret1")
        shadowOf(Looper.getMainLooper()).idle()
        // The like and reaction records are keyed by this uid.
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Seeded as a plain map with Long counts, which getLong reads back. The creator is another
        // user, not the signed-in one.
        db.collection("posts").document("p1").set(mapOf("id" to "p1", "creatorId" to "other", "likeCount" to 2L, "emojiCount" to 0L))
    }

    /**
     * Each access builds a new repository; the repositories share only the underlying collections.
     */
    private val posts get() = PostsRepositoryImpl(db.collection("posts"), db.collection("weeklyEventTopics"))
    private val likes get() = PostLikesRepository2(db.collection("postLikes"))
    private fun post(id: String) = db.collection("posts").document(id).get().result

    @Test
    fun likeThenUnlikeMovesLikeCountAndLikeRecord() = runBlocking {
        PostLikeAdder(likes, posts, uid).addLike("p1")
        // The like raises the count from 2 to 3.
        assertEquals(3L, post("p1").getLong("likeCount"))
        // The like record lives at postLikes/p1/likedUsers/<uid>.
        assertTrue(db.collection("postLikes").document("p1").collection("likedUsers").document(uid).get().result.exists())

        PostLikeRemover(likes, posts, uid).removeLike("p1")
        // Removing the like brings the count back from 3 to 2 and deletes the same record.
        assertEquals(2L, post("p1").getLong("likeCount"))
        assertFalse(db.collection("postLikes").document("p1").collection("likedUsers").document(uid).get().result.exists())
    }

    @Test
    fun emojiReactionStoresTypeAndCounts() = runBlocking {
        // The reaction goes to postEmojis/p1/users/<uid>, and Emoji.Fire is stored as the string
        // "fire".
        PostEmojiAdder(PostsEmojisRepository(db.collection("postEmojis")), posts, uid).addEmojiReaction("p1", Emoji.Fire)
        val reaction = db.collection("postEmojis").document("p1").collection("users").document(uid).get().result
        assertEquals("fire", reaction.getString("type"))
        assertEquals(1L, post("p1").getLong("emojiCount"))
        // The reaction raises emojiCount from 0 to 1 but leaves likeCount at its seeded 2.
        assertEquals(2L, post("p1").getLong("likeCount"))
    }
}
