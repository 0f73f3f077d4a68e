/*
 * Logs the bell click, then opens the likes pager for the current user if hasPermission is true or
 * isPremiumUser() returns true. Otherwise it opens the premium-only dialog.
 */
package app.home2

import analytics.AnalyticsLogger
import androidx.compose.runtime.State
import destinations.LikesPagerScreenDestination
import destinations.PremiumOnlyDialogScreenDestination
import jp.nornevik.slo.common.models.User

internal fun NotificationBellClickLambda(
    analytics: AnalyticsLogger,
    navigator: DestinationsNavigator,
    hasPermission: State<Boolean>,
    currentUser: State<User>
) {
    analytics.logEvent("event_home_notification_bell_clicked")
    // The permission state is read at click time, so it reflects the latest value.
    if (hasPermission.value || isPremiumUser()) {
        navigator navigate (LikesPagerScreenDestination(currentUser.value, 0))
    } else {
        navigator navigate (PremiumOnlyDialogScreenDestination)
    }
}
