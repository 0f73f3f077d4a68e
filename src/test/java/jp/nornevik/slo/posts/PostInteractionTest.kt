package jp.nornevik.slo.posts

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.chat.PostLikesRepository2
import app.chat.PostsEmojisRepository
import app.chat.PostsRepositoryImpl
import app.comment.Post
import app.core.AppComponent
import app.core.SingletonComponentImpl
import app.core.ViewModelComponent
import app.post.interaction.PostEmojiAdder
import app.post.interaction.PostLikeAdder
import app.post.interaction.PostLikeRemover
import app.social.models.Emoji
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.core.SloApp
import jp.nornevik.slo.modules.profile.tabs.settings.likes.LikesViewModel
import jp.nornevik.slo.modules.safetytools.ReportPostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import jp.nornevik.slo.modules.safetytools.ReportUserViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J20 like / emoji-react to a post, J24 who liked my posts and J26 report a post or a user. */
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
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        db.collection("posts").document("p1").set(mapOf("id" to "p1", "creatorId" to "other", "likeCount" to 2L, "emojiCount" to 0L))
    }

    private fun viewModels(): ViewModelComponent {
        val app = ApplicationProvider.getApplicationContext<SloApp>()
        val appComponent = app.generatedComponent() as AppComponent
        return ViewModelComponent(appComponent, SingletonComponentImpl(appComponent))
    }

    private val posts get() = PostsRepositoryImpl(db.collection("posts"), db.collection("weeklyEventTopics"))
    private val likes get() = PostLikesRepository2(db.collection("postLikes"))
    private fun post(id: String) = db.collection("posts").document(id).get().result

    @Test
    fun likeThenUnlikeMovesLikeCountAndLikeRecord() = runBlocking {
        PostLikeAdder(likes, posts, uid).addLike("p1")
        assertEquals(3L, post("p1").getLong("likeCount"))
        assertTrue(db.collection("postLikes").document("p1").collection("likedUsers").document(uid).get().result.exists())

        PostLikeRemover(likes, posts, uid).removeLike("p1")
        assertEquals(2L, post("p1").getLong("likeCount"))
        assertFalse(db.collection("postLikes").document("p1").collection("likedUsers").document(uid).get().result.exists())
    }

    @Test
    fun emojiReactionStoresTypeAndCounts() = runBlocking {
        PostEmojiAdder(PostsEmojisRepository(db.collection("postEmojis")), posts, uid).addEmojiReaction("p1", Emoji.Fire)
        val reaction = db.collection("postEmojis").document("p1").collection("users").document(uid).get().result
        assertEquals("fire", reaction.getString("type"))
        assertEquals(1L, post("p1").getLong("emojiCount"))
        assertEquals(2L, post("p1").getLong("likeCount"))
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun likesPagerListsWhoLikedMyPostsButNotMe() {
        db.collection("posts").document("mine").set(mapOf("id" to "mine", "creatorId" to uid, "likeCount" to 0L, "emojiCount" to 0L))
        runBlocking {
            PostLikeAdder(likes, posts, "ann").addLike("mine")
            PostLikeAdder(likes, posts, uid).addLike("mine")
            PostLikeAdder(likes, posts, "bob").addLike("p1")
        }
        val vm = viewModels().likesProvider.get() as LikesViewModel
        var likers: List<String>? = null
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        GlobalScope.launch(Dispatchers.IO) { likers = vm.observePostsLikes().first().map { it.uid } }
        idleUntil { likers != null }
        assertEquals(listOf("ann"), likers)
    }

    @Test
    fun reportPostWritesReport() {
        val vm = viewModels().reportPostProvider.get() as ReportPostViewModel
        var done = false
        vm.report(Post(id = "p1", creatorId = "other"), "spam") { done = true }
        idleUntil { done }
        assertTrue(done)
        val report = db.collection("reports").get().result.single()
        assertEquals(uid, report.getString("reporter"))
        assertEquals("other", report.getString("reportee"))
        assertEquals("p1", report.getString("postId"))
        assertEquals("spam", report.getString("reason"))
    }

    @Test
    fun reportUserWritesReport() {
        val vm = viewModels().reportUserProvider.get() as ReportUserViewModel
        var done = false
        vm.report(User(id = "bad"), "abuse") { done = true }
        idleUntil { done }
        assertTrue(done)
        val report = db.collection("reports").get().result.single()
        assertEquals(uid, report.getString("reporter"))
        assertEquals("bad", report.getString("reportee"))
        assertEquals("abuse", report.getString("reason"))
    }
}
