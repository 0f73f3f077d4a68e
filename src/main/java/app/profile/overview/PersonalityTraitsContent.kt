/*
 * Renders the top-bar back action for the personality traits screen; tapping it runs
 * SavePersonalityTraitsAction, which may log analytics, syncs the selected traits to the user and
 * then navigates up.
 */
package app.profile.overview

import analytics.AnalyticsLogger
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import components.topbar.NavigationBackAction
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

@Composable
fun PersonalityTraitsContent(
    navController: NavController,
    user: User,
    model: ProfileViewModel,
    analytics: AnalyticsLogger
) {
    NavigationBackAction(
        navController,
        onClick = SavePersonalityTraitsAction(user, model, analytics, navController),
    )
}
