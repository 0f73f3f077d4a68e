/*
 * Applies one on/off choice for announcement notifications. It stores the choice in a shared
 * Compose state and passes it to the profile view model. It then logs a matching analytics event
 * and subscribes to or unsubscribes from the "announcements" messaging topic.
 */
package notifications

import analytics.AnalyticsLogger
import androidx.compose.runtime.MutableState
import com.google.firebase.messaging.FirebaseMessaging
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import notifications.topics.TopicSubscribeAnnouncements
import notifications.topics.TopicUnsubscribeAnnouncements

/**
 * Implements (Boolean) -> Unit, so an instance can be passed directly as a switch's
 * onCheckedChange callback.
 */
class AnnouncementsToggle(
    val viewModel: ProfileViewModel,
    val analytics: AnalyticsLogger,
    val enabledState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        enabledState.value = enabled
        viewModel.setAnnouncementNotificationsEnabled(enabled = enabledState.value)
        if (enabledState.value) {
            analytics.logEvent("event_profile_settings_announcements_enabled")
            // The state, the view model and the analytics event are all updated before this
            // request finishes; success or failure is reported only to the completion listener.
            FirebaseMessaging.getInstance().subscribeToTopic("announcements")
                .addOnCompleteListener(TopicSubscribeAnnouncements)
        } else {
            analytics.logEvent("event_profile_settings_announcements_disabled")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("announcements")
                .addOnCompleteListener(TopicUnsubscribeAnnouncements)
        }
    }
}
