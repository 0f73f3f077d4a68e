/*
 * Handles a change of the new-comments switch. It writes the value into the shared state, hands it
 * to the profile view model, logs an enabled or disabled analytics event, and subscribes to or
 * unsubscribes from the "comments" messaging topic.
 */
package notifications

import analytics.AnalyticsLogger
import androidx.compose.runtime.MutableState
import com.google.firebase.messaging.FirebaseMessaging
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import notifications.topics.TopicSubscribeComments
import notifications.topics.TopicUnsubscribeComments

class NewCommentsToggle(
    val viewModel: ProfileViewModel,
    val analytics: AnalyticsLogger,
    val enabledState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // Written first, so the view model call and the branch below read the value back from the
        // same state object.
        enabledState.value = enabled
        viewModel.setCommentNotificationsEnabled(enabled = enabledState.value)
        if (enabledState.value) {
            analytics.logEvent("event_profile_settings_new_comments_enabled")
            FirebaseMessaging.getInstance().subscribeToTopic("comments")
                .addOnCompleteListener(TopicSubscribeComments)
        } else {
            analytics.logEvent("event_profile_settings_new_comments_disabled")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("comments")
                .addOnCompleteListener(TopicUnsubscribeComments)
        }
    }
}
