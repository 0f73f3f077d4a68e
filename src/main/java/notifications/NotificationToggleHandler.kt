/*
 * Handles the master notifications switch as a (Boolean) -> Unit, so an instance can be passed
 * wherever a plain toggle callback is expected. Each call stores the new value in the shared
 * master state, saves it through the view model's settings delegate and logs one analytics event.
 * It then either calls enableAllNotifications or starts unsubscribing from eight Firebase Cloud
 * Messaging topics.
 */
package notifications

import androidx.compose.runtime.MutableState
import analytics.AnalyticsLogger
import com.google.firebase.messaging.FirebaseMessaging
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import notifications.topics.TopicUnsubscribeAnnouncements
import notifications.topics.TopicUnsubscribeComments
import notifications.topics.TopicUnsubscribeEvents
import notifications.topics.TopicUnsubscribeMatches
import notifications.topics.TopicUnsubscribeNewMessages
import notifications.topics.TopicUnsubscribePostLikes
import notifications.topics.TopicUnsubscribeSecretAccess
import notifications.topics.TopicUnsubscribeSwipeLikes

/**
 * The given state is written on every invoke, so any composable reading it recomposes with the new
 * value.
 */
class NotificationToggleHandler(
    private val viewModel: ProfileViewModel,
    private val analytics: AnalyticsLogger,
    private val allEnabledState: MutableState<Boolean>
) : (Boolean) -> Unit {

    /**
     * The state is set before saving, and the save and the branch read it back, so both act on
     * toggleAll.
     */
    override fun invoke(toggleAll: Boolean) {
        allEnabledState.value = toggleAll
        viewModel.settingsDelegateImpl.saveAllNotificationsEnabled(allEnabledState.value)

        if (allEnabledState.value) {
            // The two event names differ only in the enabled flag, and each call logs exactly one
            // of them.
            analytics.logEvent("event_profile_settings_all_enabled")
            enableAllNotifications()
        } else {
            analytics.logEvent("event_profile_settings_all_disabled")
            // Each unsubscribe returns a Task that finishes later; results reach only its
            // listener, and this method returns before any completes. All eight topics go.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("matches")
                .addOnCompleteListener(TopicUnsubscribeMatches)
            FirebaseMessaging.getInstance().unsubscribeFromTopic("swipe_likes")
                .addOnCompleteListener(TopicUnsubscribeSwipeLikes)
            FirebaseMessaging.getInstance().unsubscribeFromTopic("post_likes")
                .addOnCompleteListener(TopicUnsubscribePostLikes)
            FirebaseMessaging.getInstance().unsubscribeFromTopic("comments")
                .addOnCompleteListener(TopicUnsubscribeComments)
            FirebaseMessaging.getInstance().unsubscribeFromTopic("new_messages")
                .addOnCompleteListener(TopicUnsubscribeNewMessages)
            FirebaseMessaging.getInstance().unsubscribeFromTopic("secret_access_requests")
                .addOnCompleteListener(TopicUnsubscribeSecretAccess)
            FirebaseMessaging.getInstance().unsubscribeFromTopic("announcements")
                .addOnCompleteListener(TopicUnsubscribeAnnouncements)
            FirebaseMessaging.getInstance().unsubscribeFromTopic("events")
                .addOnCompleteListener(TopicUnsubscribeEvents)
        }
    }
}
