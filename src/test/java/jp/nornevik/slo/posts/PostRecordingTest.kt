package jp.nornevik.slo.posts

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.comment.Comment
import app.comment.Post
import app.core.AppComponent
import app.core.SingletonComponentImpl
import app.core.ViewModelComponent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.core.SloApp
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Date

/** J21 record and publish a voice post, J22 a weekly-event post and its topic, J23 a voice comment. */
@RunWith(RobolectricTestRunner::class)
class PostRecordingTest {
    private val app get() = ApplicationProvider.getApplicationContext<SloApp>()
    private val db get() = FirebaseFirestore.getInstance()
    private lateinit var uid: String

    @Before
    fun setUp() {
        FirebaseAuth.resetStandIn()
        db.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("me@example.com", "secret1")
        shadowOf(Looper.getMainLooper()).idle()
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        db.collection("users").document(uid).set(mapOf("id" to uid, "name" to "Me"))
    }

    private fun postViewModel(): PostViewModel {
        val appComponent = app.generatedComponent() as AppComponent
        return ViewModelComponent(appComponent, SingletonComponentImpl(appComponent)).postProvider.get() as PostViewModel
    }

    /** Presses and releases the mic; the emulated recorder writes no audio, so the take's bytes are put in its file. */
    private fun record(vm: PostViewModel) {
        vm.startRecording()
        vm.stopRecordingAndRelease()
        File(vm.getRecordedPath()).writeBytes(ByteArray(2048) { (it % 200).toByte() })
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** The flow's first value, taken off the main thread while the main looper runs the stand-ins' listeners. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun <T> firstOf(flow: Flow<T>): T? {
        var value: T? = null
        GlobalScope.launch(Dispatchers.IO) { value = flow.first() }
        idleUntil { value != null }
        return value
    }

    /** The stored file a download URL points at, checked to lie in the given folder of the user. */
    private fun storedVoice(url: String, folder: String): File {
        val file = File(android.net.Uri.parse(url).path!!)
        assertTrue(file.path, file.parentFile!!.path.endsWith("$folder/$uid/voices") && file.length() == 2048L)
        return file
    }

    @Test
    fun recordedPostIsUploadedAndListed() {
        val vm = postViewModel()
        record(vm)
        assertTrue(vm.getRecordedPath().startsWith(app.externalCacheDir!!.absolutePath))
        var done = false
        vm.sendVoicePost(false, Post(), User(id = uid), User(), listOf(2), 5000L) { done = true }
        idleUntil { done }
        assertTrue(done)

        val post = db.collection("posts").get().result.toObjects(Post::class.java).single()
        assertEquals(uid, post.creatorId)
        assertEquals(listOf(2), post.categoryTags)
        storedVoice(post.content, "postStorage")
        vm.loadPosts()
        idleUntil { vm.postsFlow.value.isNotEmpty() }
        assertEquals(listOf(post.id), vm.postsFlow.value.map { it.post.id })
    }

    @Test
    fun weeklyEventPostCarriesTheWeeksTopic() {
        val topics = db.collection("weeklyEventTopics")
        topics.document("w1").set(mapOf("createdAt" to Date(1000), "topic" to mapOf("en" to "Old topic", "jp" to "古い")))
        topics.document("w2").set(mapOf("createdAt" to Date(2000), "topic" to mapOf("en" to "Your best trip", "jp" to "旅")))
        val vm = postViewModel()
        assertEquals("Your best trip", firstOf(vm.weeklyEventTopic()))

        record(vm)
        var done = false
        vm.postWeeklyEvent(4000L, onSuccess = { done = true }, onFailure = {})
        idleUntil { done }
        val post = db.collection("posts").get().result.toObjects(Post::class.java).single()
        assertTrue(post.weeklyEvent)
        assertEquals(uid, post.creatorId)
    }

    @Test
    fun weeklyEventPostWithoutARecordingFailsAndWritesNothing() {
        val vm = postViewModel()
        vm.startRecording()
        vm.stopRecordingAndRelease()
        var failed = false
        vm.postWeeklyEvent(4000L, onSuccess = {}, onFailure = { failed = true })
        idleUntil { failed }
        assertTrue(failed)
        assertTrue(db.collection("posts").get().result.isEmpty())
    }

    @Test
    fun voiceCommentIsStoredUnderThePostAndListed() {
        db.collection("posts").document("p1").set(Post(id = "p1", creatorId = "other"))
        val vm = postViewModel()
        record(vm)
        var done = false
        vm.sendVoicePost(true, Post(id = "p1", creatorId = "other"), User(id = uid), User(id = "other"), emptyList(), 3000L) { done = true }
        idleUntil { done }
        assertTrue(done)

        val comments = firstOf(vm.getCommentsUseCase.getPostMessages("p1"))!!
        assertEquals(1, comments.size)
        assertEquals(uid, comments[0].sender)
        storedVoice(comments[0].voiceUrl, "postCommentsStorage")
    }
}
