/*
 * Back-button handler for the traits screen: it may report the selected traits to analytics, then
 * writes the selection in the model's secondTextState back to the user, and then leaves the
 * screen.
 */
package app.profile.overview

import analytics.AnalyticsLogger
import analytics.AnalyticEventParcelableData
import android.os.Bundle
import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import java.util.ArrayList

class SavePersonalityTraitsAction(private val user: User, private val model: ProfileViewModel, private val analytics: AnalyticsLogger, private val navController: NavController) : () -> Unit {

    override fun invoke() {
        val userSavedTraitsCount = user.personalityTraits.size
        val currentSelectedTraits = model.editProfileDelegateImpl.secondTextState.size

        // The event fires only when more traits are selected than were saved: 2 saved and 3
        // selected logs, while 3 saved and 2 selected, or equal counts, logs nothing.
        if (userSavedTraitsCount < currentSelectedTraits) {
            analytics.logEvent(
                "event_profile_edit_personality_saved", Bundle().apply {
                    putParcelableArrayList(
                        "personality_traits", ArrayList(
                            model.editProfileDelegateImpl.secondTextState.map {
                                AnalyticEventParcelableData(it)
                            }
                        )
                    )
                }
            )
        }

        model.editProfileDelegateImpl.syncPersonalityTraits(user)

        navController.navigateUp()
    }

}
