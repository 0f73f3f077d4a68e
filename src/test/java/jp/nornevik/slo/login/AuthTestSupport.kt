package jp.nornevik.slo.login

import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.chat.UsersRepository
import app.core.AppComponent
import app.core.SingletonComponentImpl
import app.core.SloAppBase
import app.core.ViewModelComponent
import app.data.MatchState
import app.data.UserProfile
import app.geocode.LoginStateUseCase
import app.geocode.UserSettingsWriter
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.MutableStateFlow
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

/** The users store is not in the app's graph yet: an in-memory DataStore stands for it. */
class MemoryStore<T>(initial: T) : DataStore<T> {
    override val data = MutableStateFlow(initial)
    override suspend fun updateData(transform: suspend (t: T) -> T): T = transform(data.value).also { data.value = it }
}

/** The login-state and email-saving use cases over the app's repositories (factories 3 and 9 of the map). */
fun loginStateUseCase(c: ViewModelComponent) = LoginStateUseCase(
    c.authRepository(),
    UsersRepository(AppComponent.usersCollection(c.appComponent), MemoryStore(UserProfile.getDefaultInstance()), MemoryStore(MatchState.getDefaultInstance()), MemoryStore(Unit)),
    c.appStatesRepository(),
    c.settingsRepository(),
)

fun userSettingsWriter(c: ViewModelComponent) = UserSettingsWriter(c.settingsRepository(), c.appComponent.currentUserId().orEmpty())

/** Waits (without running the main looper) until [done] holds, for at most 10 s. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
    }
}
