package jp.nornevik.slo.login

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.core.AppComponent
import app.core.SingletonComponentImpl
import app.core.SloAppBase
import app.core.ViewModelComponent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.robolectric.Shadows.shadowOf

/** The app's view-model component, as the activities get it from the application's graph. */
fun viewModelComponent(): ViewModelComponent {
    val app = ApplicationProvider.getApplicationContext<SloAppBase>()
    val appComponent = app.generatedComponent() as AppComponent
    return ViewModelComponent(appComponent, SingletonComponentImpl(appComponent))
}

/** A view model from the app's map, by its class name. */
inline fun <reified T : ViewModel> ViewModelComponent.viewModel(): T =
    viewModelProviders()[T::class.java.name]!!.get() as T

/** Idles the main looper (where the stand-ins answer) until [done] holds, for at most 10 s. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

fun resetStandIns() {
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
