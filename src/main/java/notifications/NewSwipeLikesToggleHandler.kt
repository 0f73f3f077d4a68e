package notifications

import analytics.AnalyticsLogger
import androidx.compose.runtime.MutableState
import com.google.firebase.messaging.FirebaseMessaging
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import notifications.topics.TopicSubscribeSwipeLikes
import notifications.topics.TopicUnsubscribeSwipeLikes

/**
 * Implements (Boolean) -> Unit so an instance can go straight into onCheckedChange.
 */
class NewSwipeLikesToggleHandler(
    private val viewModel: ProfileViewModel,
    private val analytics: AnalyticsLogger,
    private val swipeLikesEnabled: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Set first, so every later read of value equals checked.
        swipeLikesEnabled.value = checked
        viewModel.setSwipeLikeNotificationsEnabled(swipeLikesEnabled.value)
        if (swipeLikesEnabled.value) {
            analytics.logEvent("event_profile_settings_new_swipes_enabled")
            // Asynchronous; state and view model are already updated whatever the task's outcome.
            FirebaseMessaging.getInstance().subscribeToTopic("swipe_likes")
                .addOnCompleteListener(TopicSubscribeSwipeLikes)
        } else {
            analytics.logEvent("event_profile_settings_new_swipes_disabled")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("swipe_likes")
                .addOnCompleteListener(TopicUnsubscribeSwipeLikes)
        }
    }
}
