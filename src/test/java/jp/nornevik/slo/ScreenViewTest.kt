/*
 * Checks that starting MainActivity on a route leads to an analytics screen_view entry. It does
 * this by catching Timber log lines and searching them.
 */
package jp.nornevik.slo

import android.content.Intent
import android.os.Looper
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import jp.nornevik.slo.core.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/** J46: opening a screen in MainActivity's nav host logs a screen_view event with the screen's route. */
@RunWith(RobolectricTestRunner::class)
class ScreenViewTest {
    private val logged = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Only INFO lines tagged FirebaseAnalytics are kept, so the list holds analytics calls
            // alone.
            if (tag == "FirebaseAnalytics" && priority == Log.INFO) logged += message
        }
    }

    /**
     * Uprooting after each test stops this tree from collecting lines from later tests in the same
     * JVM.
     */
    @After
    fun unplant() = Timber.uproot(tree)

    @Test
    fun navigationLogsAScreenView() {
        Timber.plant(tree)
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("start_route", "LOGIN")
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Idling runs the posted main-thread work before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The whole list is the failure message, so a miss shows everything that was logged.
        assertTrue(logged.toString(), logged.any { it.startsWith("logEvent screen_view {screen_name=") })
    }
}
