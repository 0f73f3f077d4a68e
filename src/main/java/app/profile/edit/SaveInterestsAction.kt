/*
 * Runs when the user leaves the interests screen. It may log an analytics event, starts syncing
 * the user's interests with the edit delegate's selection on the IO dispatcher, and navigates up
 * without waiting for that sync.
 */
package app.profile.edit

import analytics.AnalyticEventParcelableData
import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.profile.sync.SyncInterestsTask
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class SaveInterestsAction(
    private val user: User,
    private val model: ProfileViewModel,
    private val analytics: AnalyticsLogger,
    private val navController: androidx.navigation.NavController,
) : () -> Unit {
    override fun invoke() {
        // The event is logged only when more interests are selected than the user had saved. For
        // example, 2 saved and 3 selected logs the event, while 3 and 3 does not.
        if (user.interests.size < model.editProfileDelegateImpl.selectedInterests.size) {
            analytics.logEvent(
                "event_profile_edit_interests_saved",
                Bundle().apply {
                    putParcelableArrayList(
                        "interests",
                        ArrayList(model.editProfileDelegateImpl.selectedInterests.map { AnalyticEventParcelableData(it) }),
                    )
                },
            )
        }

        val viewModel = model
        val currentUser = user
        val editViewModel = viewModel.editProfileDelegateImpl
        editViewModel.viewModelScope.launch(Dispatchers.IO) {
            SyncInterestsTask(currentUser, editViewModel).sync()
        }

        navController.navigateUp()
    }
}
