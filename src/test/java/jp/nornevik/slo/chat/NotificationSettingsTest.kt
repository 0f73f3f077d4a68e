package jp.nornevik.slo.chat

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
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
 * saved under settings/{uid}.notifications (the topics go to the real FirebaseMessaging, whose tasks Robolectric
 * never completes, so they are not checked).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    @Test
    fun settingsTabOpensTheNotificationSwitchesAndSavesThem() {
        val uid = seedHubUser()
        val activity = openProfileHub()
        ShadowChoreographer.setPaused(true) // the settings tab's shimmer never ends: frames come as the clock moves
        clickText(activity, "Settings")
        scrollTo(activity, "Media Settings")
        clickText(activity, "Media Settings")
        waitForText(activity, "New Matches")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the screen's enter transition ends
        fun notifications() = document("settings", uid)?.get("notifications") as? Map<*, *>
        fun switchBeside(label: String): SemanticsNode {
            val row = waitForText(activity, label).boundsInRoot
            return nodes(activity).first { it.config.contains(SemanticsProperties.ToggleableState) && it.boundsInRoot.center.y in row.top..row.bottom }
        }
        val matchesOn = switchBeside("New Matches").config[SemanticsProperties.ToggleableState] == ToggleableState.On
        click(switchBeside("New Matches"))
        idleUntil { notifications()?.get("newMatchesEnabled") == !matchesOn }
        val allOn = switchBeside("All Notifications").config[SemanticsProperties.ToggleableState] == ToggleableState.On
        click(switchBeside("All Notifications"))
        idleUntil { notifications()?.get("allEnabled") == !allOn }
    }
}
