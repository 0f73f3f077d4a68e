/*
 * Supplies the top-bar back control for the about-me editor. Its click is wired to
 * AboutMeSaveAction, so leaving by this control also saves the text and may log an edit event.
 */
package app.profile.edit

import analytics.AnalyticsLogger
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.profile.edit.AboutMeSaveAction
import components.topbar.NavigationBackAction
import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

class AboutMeScreenContent(
    private val navState: NavController,
    private val user: User,
    private val analytics: AnalyticsLogger,
    private val viewModel: ProfileViewModel,
    private val lengthState: MutableState<Int>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A fresh action is built on each recomposition. It reads lengthState only when clicked,
        // so it sees the length typed last.
        val backAction = AboutMeSaveAction(user, analytics, viewModel, navState, lengthState)
        NavigationBackAction(navState, onClick = backAction)
    }

}
