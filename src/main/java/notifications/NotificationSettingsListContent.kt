/*
 * Builds the rows of a notification settings list from shared MutableState flags, a
 * ProfileViewModel and an AnalyticsLogger. Calling the instance with a LazyListScope adds nine
 * items in a fixed order: seven rows drawn by separate item classes, then an announcements row and
 * an events row built inline. Every row is handed generalState, and the two inline switches are
 * enabled only while it is false. A switch change writes the row's own state first and then passes
 * the new value to the view model; the events row also logs analytics and changes a Firebase
 * Messaging topic subscription.
 */
package notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import analytics.AnalyticsLogger
import app.slo.SloTheme
import app.slo.SloTextStyle
import app.ui.components.SloText
import com.google.firebase.messaging.FirebaseMessaging
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import notifications.topics.TopicSubscribeEvents
import notifications.topics.TopicUnsubscribeEvents

// Content of the notification settings LazyColumn, one item per notification toggle
class NotificationSettingsListContent(
    private val generalState: MutableState<Boolean>,
    private val viewModel: ProfileViewModel,
    private val analytics: AnalyticsLogger,
    private val pushState: MutableState<Boolean>,
    private val emailState: MutableState<Boolean>,
    private val marketingState: MutableState<Boolean>,
    private val reminderState: MutableState<Boolean>,
    private val chatState: MutableState<Boolean>,
    private val mentionState: MutableState<Boolean>,
    private val announcementsState: MutableState<Boolean>,
    private val eventsState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    /**
     * Implementing the function type lets the instance itself be run against a LazyListScope. Each
     * scope.item call adds one list entry, so the order of the calls here is the order on screen.
     */
    override fun invoke(scope: LazyListScope) {
        // Add All Notifications toggle
        scope.item {
            // This is the only item class given no per-row state, just generalState, the view
            // model and analytics. Content runs inside with, so the new instance is its receiver.
            with(AllNotificationsItem(
                generalState,
                viewModel,
                analytics
            )) { Content() }
        }

        // Add New Matches toggle
        scope.item {
            // Gets pushState as its own row state, together with the shared generalState.
            with(NewMatchesNotificationItem(
                pushState,
                generalState,
                viewModel,
                analytics
            )) { Content() }
        }

        // Add New Swipe Likes toggle
        scope.item {
            // Gets emailState as its own row state.
            with(NewSwipeLikesNotificationItem(
                emailState,
                generalState,
                viewModel,
                analytics
            )) { Content() }
        }

        // Add New Post Likes toggle
        scope.item {
            // Gets marketingState as its own row state.
            with(NewPostLikesNotificationItem(
                marketingState,
                generalState,
                viewModel,
                analytics
            )) { Content() }
        }

        // Add New Comments toggle
        scope.item {
            // Gets reminderState as its own row state.
            with(NewCommentsItem(
                reminderState,
                generalState,
                viewModel,
                analytics
            )) { Content() }
        }

        // Add New Messages toggle
        scope.item {
            // Gets chatState as its own row state.
            with(NewMessagesItem(
                chatState,
                generalState,
                viewModel,
                analytics
            )) { Content() }
        }

        // Add Secret Access toggle
        scope.item {
            // Gets mentionState as its own row state.
            with(SecretAccessItem(
                mentionState,
                generalState,
                viewModel,
                analytics
            )) { Content() }
        }

        // Announcements toggle
        scope.item {
            // SpaceBetween, together with the weighted text column, keeps the switch at the row's
            // end edge whatever the text length.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(SloTheme.dimensions.spacerSmall),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the two texts all the width the switch leaves over, so long
                // detail text wraps instead of pushing the switch off the row.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    SloText(
                        text = stringResource(R.string.text_notification_settings_announcements),
                        style = SloTextStyle.BODY1
                    )

                    // The detail line is drawn at 70% of the primary text color's alpha so it
                    // reads as secondary text.
                    SloText(
                        modifier = Modifier.padding(top = SloTheme.dimensions.spacerXSmall),
                        text = stringResource(R.string.text_notification_settings_announcements_details),
                        color = SloTheme.colors.textPrimary.copy(alpha = 0.7f)
                    )
                }

                // This switch logs no analytics and changes no messaging topic; it only updates
                // announcementsState and the view model. While generalState is true it is disabled
                // and uses the disabled colors, so a checked switch shows a half-transparent
                // primary track.
                Switch(
                    checked = announcementsState.value,
                    onCheckedChange = {
                        announcementsState.value = it
                        viewModel.setAnnouncementNotificationsEnabled(it)
                    },
                    modifier = Modifier.height(SloTheme.dimensions.spacerMedium),
                    enabled = !generalState.value,
                    colors = SwitchDefaults.colors(
                        checkedTrackColor = SloTheme.colors.primary,
                        uncheckedTrackColor = SloTheme.colors.surface,
                        uncheckedBorderColor = SloTheme.colors.textPrimary.copy(alpha = 0.5f),
                        uncheckedThumbColor = SloTheme.colors.textPrimary.copy(alpha = 0.5f),
                        disabledCheckedTrackColor = SloTheme.colors.primary.copy(alpha = 0.5f),
                        disabledCheckedThumbColor = SloTheme.colors.textPrimary.copy(alpha = 0.5f)
                    )
                )
            }
        }

        // Events toggle
        scope.item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(SloTheme.dimensions.spacerSmall),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    SloText(
                        text = stringResource(R.string.text_notification_settings_events),
                        style = SloTextStyle.BODY1
                    )

                    SloText(
                        modifier = Modifier.padding(top = SloTheme.dimensions.spacerXSmall),
                        text = stringResource(R.string.text_notification_settings_events_details),
                        color = SloTheme.colors.textPrimary.copy(alpha = 0.7f)
                    )
                }

                // The same layout and colors as the announcements row. Only the onCheckedChange
                // handler differs.
                Switch(
                    checked = eventsState.value,
                    onCheckedChange = {
                        eventsState.value = it
                        viewModel.setEventNotificationsEnabled(eventsState.value)

                        if (eventsState.value) {
                            // The state was assigned first, so the view model call above and this
                            // branch both see the new value. For example, turning the switch on
                            // gives true, which logs the enabled event and subscribes.
                            analytics.logEvent("event_profile_settings_events_enabled")
                            // subscribeToTopic returns a Task, and TopicSubscribeEvents runs when
                            // it completes, whether it succeeds or fails. The switch already shows
                            // the new value before the subscription finishes.
                            FirebaseMessaging.getInstance().subscribeToTopic("events").addOnCompleteListener(
                                TopicSubscribeEvents
                            )
                        } else {
                            // Turning the switch off logs the disabled event before the
                            // unsubscribe request is sent.
                            analytics.logEvent("event_profile_settings_events_disabled")
                            // Uses the same "events" topic name as the subscribe call. With a
                            // different name, the earlier subscription would stay in place.
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("events")
                                .addOnCompleteListener(TopicUnsubscribeEvents)
                        }
                    },
                    modifier = Modifier.height(SloTheme.dimensions.spacerMedium),
                    enabled = !generalState.value,
                    colors = SwitchDefaults.colors(
                        checkedTrackColor = SloTheme.colors.primary,
                        uncheckedTrackColor = SloTheme.colors.surface,
                        uncheckedBorderColor = SloTheme.colors.textPrimary.copy(alpha = 0.5f),
                        uncheckedThumbColor = SloTheme.colors.textPrimary.copy(alpha = 0.5f),
                        disabledCheckedTrackColor = SloTheme.colors.primary.copy(alpha = 0.5f),
                        disabledCheckedThumbColor = SloTheme.colors.textPrimary.copy(alpha = 0.5f)
                    )
                )
            }
        }
    }
}
