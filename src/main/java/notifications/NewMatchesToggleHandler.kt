package notifications

import analytics.AnalyticsLogger
import androidx.compose.runtime.MutableState
import com.google.firebase.messaging.FirebaseMessaging
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import notifications.topics.TopicSubscribeMatches
import notifications.topics.TopicUnsubscribeMatches

/**
 * Implements (Boolean) -> Unit so an instance can be passed straight to onCheckedChange.
 */
class NewMatchesToggleHandler(
    private val viewModel: ProfileViewModel,
    private val analytics: AnalyticsLogger,
    private val newMatchesEnabled: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Written first, so later reads of value equal checked.
        newMatchesEnabled.value = checked
        viewModel.setMatchNotificationsEnabled(newMatchesEnabled.value)
        if (newMatchesEnabled.value) {
            analytics.logEvent("event_profile_settings_new_match_enabled")
            // Asynchronous; state and view model are already set whatever the task's outcome.
            FirebaseMessaging.getInstance().subscribeToTopic("matches")
                .addOnCompleteListener(TopicSubscribeMatches)
        } else {
            analytics.logEvent("event_profile_settings_new_match_disabled")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("matches")
                .addOnCompleteListener(TopicUnsubscribeMatches)
        }
    }
}
