package notifications

import analytics.AnalyticsLogger
import androidx.compose.runtime.MutableState
import com.google.firebase.messaging.FirebaseMessaging
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import notifications.topics.TopicSubscribePostLikes
import notifications.topics.TopicUnsubscribePostLikes

/**
 * Implements (Boolean) -> Unit so an instance can be handed directly to onCheckedChange.
 */
class NewPostLikesToggleHandler(
    private val viewModel: ProfileViewModel,
    private val analytics: AnalyticsLogger,
    private val postLikesEnabled: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Set first, so each later read of value equals checked.
        postLikesEnabled.value = checked
        viewModel.setPostLikeNotificationsEnabled(postLikesEnabled.value)
        if (postLikesEnabled.value) {
            analytics.logEvent("event_profile_settings_new_post_likes_enabled")
            // Asynchronous; state and view model are already updated whatever the task's outcome.
            FirebaseMessaging.getInstance().subscribeToTopic("post_likes")
                .addOnCompleteListener(TopicSubscribePostLikes)
        } else {
            analytics.logEvent("event_profile_settings_new_post_likes_disabled")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("post_likes")
                .addOnCompleteListener(TopicUnsubscribePostLikes)
        }
    }
}
