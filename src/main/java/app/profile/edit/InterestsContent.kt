/*
 * Puts a back action in the top bar whose click runs SaveInterestsAction, so leaving by this
 * button saves the selection before navigating up.
 */
package app.profile.edit

import androidx.compose.runtime.Composable
import components.topbar.NavigationBackAction
import analytics.AnalyticsLogger
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

@Composable
fun InterestsContent(
    navController: androidx.navigation.NavController,
    user: User,
    model: ProfileViewModel,
    analytics: AnalyticsLogger,
) {
    NavigationBackAction(
        navController = navController,
        onClick = SaveInterestsAction(user, model, analytics, navController),
    )
}
