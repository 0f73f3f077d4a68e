/*
 * Handles a change of the new-messages switch. It stores the value in the shared state, passes it
 * to the profile view model, logs an enabled or disabled analytics event, and subscribes to or
 * unsubscribes from the "new_messages" messaging topic.
 */
package notifications

import analytics.AnalyticsLogger
import androidx.compose.runtime.MutableState
import com.google.firebase.messaging.FirebaseMessaging
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import notifications.topics.TopicSubscribeNewMessages
import notifications.topics.TopicUnsubscribeNewMessages

class NewMessagesToggle(
    val viewModel: ProfileViewModel,
    val analytics: AnalyticsLogger,
    val enabledState: MutableState<Boolean>
) : (Boolean) -> Unit {
    /**
     * For example, with enabled = true: the state becomes true, the view model receives true, the
     * enabled event is logged, and a subscribe request goes out with its completion listener.
     */
    override fun invoke(enabled: Boolean) {
        enabledState.value = enabled
        viewModel.setMessageNotificationsEnabled(enabled = enabledState.value)
        if (enabledState.value) {
            analytics.logEvent("event_profile_settings_new_messages_enabled")
            FirebaseMessaging.getInstance().subscribeToTopic("new_messages")
                .addOnCompleteListener(TopicSubscribeNewMessages)
        } else {
            analytics.logEvent("event_profile_settings_new_messages_disabled")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("new_messages")
                .addOnCompleteListener(TopicUnsubscribeNewMessages)
        }
    }
}
