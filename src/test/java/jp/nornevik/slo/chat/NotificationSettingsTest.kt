package jp.nornevik.slo.chat

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.profile.openProfileHub
import jp.nornevik.slo.profile.scrollTo
import jp.nornevik.slo.profile.seedHubUser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * J31 from the app: the profile hub's settings tab, its Media Settings row, then the notification switches, each
 * saved under settings/{uid}.notifications and kept in step with it (the topics go to the real FirebaseMessaging,
 * whose tasks Robolectric never completes, so they are not checked).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    @Test
    fun settingsTabOpensTheNotificationSwitchesAndSavesThem() {
        val uid = seedHubUser()
        // switches this user saved before
        FirebaseFirestore.getInstance().collection("settings").document(uid).set(mapOf("notifications" to mapOf("newPostLikesEnabled" to false)))
        val activity = openProfileHub()
        ShadowChoreographer.setPaused(true) // the settings tab's shimmer never ends: frames come as the clock moves
        clickText(activity, "Settings")
        scrollTo(activity, "Media Settings")
        clickText(activity, "Media Settings")
        waitForText(activity, "New Matches")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the screen's enter transition ends
        fun notifications() = document("settings", uid)?.get("notifications") as? Map<*, *>
        // the row's switch: the first one after its label (the screen's nodes come in tree order; while the
        // choreographer is paused nothing is laid out, so bounds can't tell the rows apart)
        fun switchBeside(label: String): SemanticsNode {
            waitForText(activity, label)
            val all = nodes(activity)
            return all.drop(all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true })
                .first { it.config.contains(SemanticsProperties.ToggleableState) }
        }
        val matchesOn = switchBeside("New Matches").config[SemanticsProperties.ToggleableState] == ToggleableState.On
        click(switchBeside("New Matches"))
        idleUntil { notifications()?.get("newMatchesEnabled") == !matchesOn }
        // a switch changed elsewhere (settings/{uid} written) shows at once
        fun isOn(label: String) = switchBeside(label).config[SemanticsProperties.ToggleableState] == ToggleableState.On
        val postLikesOn = isOn("New Post Likes")
        FirebaseFirestore.getInstance().collection("settings").document(uid)
            .set(mapOf("notifications" to mapOf("newPostLikesEnabled" to !postLikesOn)), SetOptions.merge())
        idleUntil { isOn("New Post Likes") == !postLikesOn }
        val allOn = switchBeside("All Notifications").config[SemanticsProperties.ToggleableState] == ToggleableState.On
        click(switchBeside("All Notifications"))
        idleUntil { notifications()?.get("allEnabled") == !allOn }
    }
}
