/*
 * Runs when the user leaves the about-me editor. It may log an analytics event, starts the save in
 * the background, then pops the back stack without waiting for the save to finish.
 */
package app.profile.edit

import analytics.AnalyticsLogger
import app.profile.sync.SaveAboutMeJob
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AboutMeSaveAction(
    private val user: User,
    private val analytics: AnalyticsLogger,
    private val viewModel: ProfileViewModel,
    private val navState: NavController,
    private val lengthState: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        // Logs only when the typed length is above zero and differs from the saved text's length.
        // If the saved text has 10 characters, editing to 12 logs the event, but a different text
        // of exactly 10 characters logs nothing.
        if (lengthState.value > 0 && lengthState.value != user.aboutMe.length) {
            analytics.logEvent("event_profile_edit_about_me_saved")
        }
        val profileDelegate = viewModel.editProfileDelegateImpl
        val updateUserCoroutine = SaveAboutMeJob(user, profileDelegate)
        // The save runs on the IO dispatcher in the delegate's viewModelScope, so it keeps running
        // after popBackStack removes this screen.
        profileDelegate.viewModelScope.launch(Dispatchers.IO, block = updateUserCoroutine)
        navState.popBackStack()
    }

}
