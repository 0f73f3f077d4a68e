package jp.nornevik.slo.profile

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.chat.click
import jp.nornevik.slo.chat.clickText
import jp.nornevik.slo.chat.nodes
import jp.nornevik.slo.chat.screenText
import jp.nornevik.slo.chat.startMain
import jp.nornevik.slo.chat.waitForText
import jp.nornevik.slo.login.createAccount
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.login.resetStandIns
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile screens driven in the app's nav host, with a user seeded in the Firestore stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    private val db get() = FirebaseFirestore.getInstance()
    private lateinit var uid: String

    @Before
    fun setUp() {
        resetStandIns()
        uid = createAccount("me@example.com", "secret1")
        db.collection("users").document(uid).set(
            mapOf("id" to uid, "name" to "Aiko", "age" to 30, "sex" to "female", "sex_tgt" to "male",
                "geohash" to "xn76urx6", "jobTitle" to "pilot", "company" to "Sky", "aboutMe" to "Tea and long walks")
        )
        idleUntil { true }
    }

    /** The bottom bar's last item (profile). */
    private fun openProfileTab(activity: Activity) {
        idleUntil { nodes(activity).count { it.config.getOrNull(SemanticsProperties.Role) != null && it.config.contains(SemanticsProperties.Selected) } >= 4 }
        click(nodes(activity).filter { it.config.contains(SemanticsProperties.Selected) }.last())
    }

    /** J32: the bottom bar's profile tab opens the hub: the user's name, the three tabs and the user's fields. */
    @Test
    fun profileTabShowsTheHubWithTheUsersFields() {
        val activity = startMain("HOME")
        openProfileTab(activity)
        waitForText(activity, "Tea and long walks")
        val text = screenText(activity)
        assertTrue(text.toString(), listOf("Aiko", "Edit", "Settings", "Posts", "pilot at Sky").all { it in text })
    }
}
