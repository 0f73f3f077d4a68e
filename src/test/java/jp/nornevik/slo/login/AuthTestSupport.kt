package jp.nornevik.slo.login

import android.os.Handler
import android.view.Choreographer
import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.core.AppComponent
import app.core.SingletonComponentImpl
import app.core.SloAppBase
import app.core.ViewModelComponent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The app's view-model component, as the activities get it from the application's graph. */
fun viewModelComponent(): ViewModelComponent {
    val app = ApplicationProvider.getApplicationContext<SloAppBase>()
    val appComponent = app.generatedComponent() as AppComponent
    return ViewModelComponent(appComponent, SingletonComponentImpl(appComponent))
}

/** A view model from the app's map, by its class name. */
inline fun <reified T : ViewModel> ViewModelComponent.viewModel(): T =
    viewModelProviders()[T::class.java.name]!!.get() as T

/**
 * Idles the main looper (where the stand-ins answer) until [done] holds, for at most 30 s. With the choreographer
 * paused (a screen that animates without end), each step moves the clock one frame on instead.
 */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        if (ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        else shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * Compose's main dispatcher is static, so it outlives a test: a dispatch it had posted when the last test ended went
 * with that test's looper queue and frame callbacks, and with its flags still set it would never post another (no
 * effect or recomposition would run). Posts it again.
 */
fun restartComposeDispatcher() {
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
    val callback = field("dispatchCallback") as Runnable
    val handler = field("handler") as Handler
    if (field("scheduledTrampolineDispatch") == true && !handler.hasCallbacks(callback)) handler.post(callback)
    if (field("scheduledFrameDispatch") == true) main.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
}

fun resetStandIns() {
    restartComposeDispatcher()
    FirebaseAuth.resetStandIn()
    FirebaseFirestore.getInstance().reset()
}

/** Creates and signs in an email account in the auth stand-in; returns its uid. */
fun createAccount(email: String, password: String, verified: Boolean = false): String {
    val auth = FirebaseAuth.getInstance()
    auth.createUserWithEmailAndPassword(email, password)
    idleUntil { auth.currentUser != null }
    if (verified) {
        auth.currentUser!!.sendEmailVerification()
        idleUntil { auth.sentEmails.isNotEmpty() }
        val applied = auth.applyActionCode(auth.sentEmails.last().code)
        idleUntil { applied.isComplete }
        val reload = auth.currentUser!!.reload()
        idleUntil { reload.isComplete }
        auth.sentEmails.clear()
    }
    return auth.currentUser!!.uid
}

fun document(collection: String, id: String): Map<String, Any?>? {
    val task = FirebaseFirestore.getInstance().collection(collection).document(id).get()
    idleUntil { task.isComplete }
    return task.result?.data
}

/** Waits (without running the main looper) until [done] holds, for at most 10 s. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
    }
}

/** Runs [block] off the main looper, idling the looper (where the stand-ins answer) until it returns. */
fun <T> await(block: suspend () -> T): T {
    var result: Result<T>? = null
    Thread { result = runCatching { runBlocking { block() } } }.start()
    idleUntil { result != null }
    return result!!.getOrThrow()
}

