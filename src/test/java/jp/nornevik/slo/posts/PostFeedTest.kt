/*
 * Builds PostViewModel from the app's generated component and checks what its latest, weekly and
 * popular feeds publish for three seeded posts. The posts differ in creation time, like count,
 * emoji count and weekly flag, so each feed's expected order follows from the seeded values.
 * Loading is asynchronous, so each test starts a load and then polls the view model's flows while
 * idling the main looper.
 */
package jp.nornevik.slo.posts

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.comment.Post
import app.core.AppComponent
import app.core.SingletonComponentImpl
import app.core.ViewModelComponent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.core.SloApp
import androidx.lifecycle.viewModelScope
import app.postfeed.PostPagingLoader
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** J19 the post feed's tabs (latest / weekly / hottest), each with its posts, creators and order. */
@RunWith(RobolectricTestRunner::class)
class PostFeedTest {
    /**
     * A getter, so each use reads the current Firestore instance rather than one captured at
     * construction.
     */
    private val db get() = FirebaseFirestore.getInstance()

    @Before
    fun setUp() {
        FirebaseAuth.resetStandIn()
        db.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("me@example.com", "secret1")
        // Runs the sign-up's pending main-looper work before any documents are seeded.
        shadowOf(Looper.getMainLooper()).idle()
        for ((id, name) in listOf("ann" to "Ann", "bob" to "Bob")) {
            // The user documents carry only an id, a name and an avatar, with no age.
            db.collection("users").document(id).set(mapOf("id" to id, "name" to name, "avatar" to 0))
        }
        post("p1", "bob", likes = 1, emojis = 5, at = 1000, weekly = true)
        post("p2", "ann", likes = 7, emojis = 0, at = 2000, weekly = false)
        // p2 and p3 tie on 7 likes, but p3 is newer (3000 vs 2000) and has more emojis (2 vs 0).
        post("p3", "bob", likes = 7, emojis = 2, at = 3000, weekly = true)
    }

    private fun post(id: String, creator: String, likes: Int, emojis: Int, at: Long, weekly: Boolean) {
        db.collection("posts").document(id).set(
            Post(id = id, creatorId = creator, likeCount = likes, emojiCount = emojis, createdAt = Date(at), weeklyEvent = weekly)
        )
    }

    private fun postViewModel(): PostViewModel {
        val app = ApplicationProvider.getApplicationContext<SloApp>()
        val appComponent = app.generatedComponent() as AppComponent
        // Builds the view model as the app does, through the generated component, and casts the
        // provider's result.
        return ViewModelComponent(appComponent, SingletonComponentImpl(appComponent)).postProvider.get() as PostViewModel
    }

    /**
     * Polls up to 100 times with 20 ms sleeps, about 2 s plus idling time. If the list is still
     * empty, it returns the empty list so the assertion reports it.
     */
    private fun <T> awaitNonEmpty(read: () -> List<T>): List<T> {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (read().isNotEmpty()) return read()
            Thread.sleep(20)
        }
        return read()
    }

    @Test
    fun eachTabListsItsPostsInItsOrderWithTheirCreators() {
        val vm = postViewModel()
        vm.loadPosts()
        vm.loadWeeklyEventPosts()
        // All three loads start before any waiting, so they run side by side.
        vm.loadPopularPosts()

        val latest = awaitNonEmpty { vm.postsFlow.value }
        // The latest feed runs from newest to oldest (3000, 2000, 1000), and each creator's name
        // is joined in from the users collection.
        assertEquals(listOf("p3" to "Bob", "p2" to "Ann", "p1" to "Bob"), latest.map { it.post.id to it.creator.user.name })
        // Only p1 and p3 are weekly; the expected order puts p1 (1 like, 5 emojis, time 1000)
        // before p3.
        assertEquals(listOf("p1", "p3"), awaitNonEmpty { vm.weeklyEventPostsFlow.value }.map { it.post.id })
        assertEquals(listOf("p3", "p2", "p1"), awaitNonEmpty { vm.popularPostsFlow.value }.map { it.post.id })
    }

    /** Load more, as the latest tab asks for it: the page after the last (oldest) post shown holds the older ones. */
    @Test
    fun loadMoreOnTheLatestTabContinuesWithOlderPosts() {
        val vm = postViewModel()
        // Pages from p2 (time 2000) on the view model's own scope and dispatcher; only p1 (time
        // 1000) is older, so the page holds p1 alone.
        vm.viewModelScope.launch(vm.dispatcher) { PostPagingLoader(vm, Post(id = "p2", createdAt = Date(2000))).load() }
        assertEquals(listOf("p1"), awaitNonEmpty { vm.postsFlow.value }.map { it.post.id })
        assertFalse(vm.refreshingFlow.value)
    }

    @Test
    fun anEmptyFeedStopsRefreshing() {
        // Removes every seeded post, so the latest feed has nothing to load.
        for (id in listOf("p1", "p2", "p3")) db.collection("posts").document(id).delete()
        val vm = postViewModel()
        val seen = CopyOnWriteArrayList<Boolean>()
        // The Unconfined collector records each emitted value, including the brief true. The list
        // is copy-on-write so the test can read it while the collector appends.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { vm.refreshingFlow.collect { seen += it } }
        vm.loadPosts()
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            // Stops once refreshing has been seen true and the latest value is false, meaning a
            // refresh began and ended; it gives up after 250 tries of about 20 ms each.
            if (true in seen && !seen.last()) break
            Thread.sleep(20)
        }
        watch.cancel()
        // The seen values are the failure message, so a run that never refreshed shows what was
        // emitted.
        assertTrue(seen.toString(), true in seen && !vm.refreshingFlow.value && vm.postsFlow.value.isEmpty())
    }
}
