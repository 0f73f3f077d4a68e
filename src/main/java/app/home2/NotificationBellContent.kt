/*
 * Shows a small white bell icon. Clicking it runs NotificationBellClickLambda with the same
 * analytics, navigator and states. Because State objects are passed rather than plain values, the
 * permission and current user are read when the click happens, not when the icon was composed.
 */
package app.home2

import analytics.AnalyticsLogger
import app.slo.SloTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User

@Composable
internal fun NotificationBellContent(
    hasPermission: State<Boolean>,
    analytics: AnalyticsLogger,
    navigator: DestinationsNavigator,
    currentUser: State<User>
) {
    Icon(
        painterResource(id = R.drawable.bell),
        contentDescription = "",
        tint = SloTheme.colors.white,
        modifier = Modifier
            .size(SloTheme.dimensions.iconSmall)
            .clickable {
                // This runs inside the click handler rather than during composition, so the
                // analytics event and navigation happen once per tap.
                NotificationBellClickLambda(
                    analytics = analytics,
                    navigator = navigator,
                    hasPermission = hasPermission,
                    currentUser = currentUser
                )
            },
    )
}
