/*
 * Handles a change of the secret-access-requests switch. It writes the value into the shared
 * state, passes it to the profile view model, logs an enabled or disabled analytics event, and
 * subscribes to or unsubscribes from the "secret_access_requests" messaging topic.
 */
package notifications

import analytics.AnalyticsLogger
import androidx.compose.runtime.MutableState
import com.google.firebase.messaging.FirebaseMessaging
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import notifications.topics.TopicSubscribeSecretAccess
import notifications.topics.TopicUnsubscribeSecretAccess

class SecretAccessToggle(
    val viewModel: ProfileViewModel,
    val analytics: AnalyticsLogger,
    val enabledState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // Setting the state first means the view model call and the branch both read the new
        // value. For example, false logs the disabled event and sends an unsubscribe request.
        enabledState.value = enabled
        viewModel.setSecretAccessRequestNotificationsEnabled(enabled = enabledState.value)
        if (enabledState.value) {
            analytics.logEvent("event_profile_settings_secret_access_request_enabled")
            FirebaseMessaging.getInstance().subscribeToTopic("secret_access_requests")
                .addOnCompleteListener(TopicSubscribeSecretAccess)
        } else {
            analytics.logEvent("event_profile_settings_secret_access_request_disabled")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("secret_access_requests")
                .addOnCompleteListener(TopicUnsubscribeSecretAccess)
        }
    }
}
