/*
 * Renders one selected SloChip for each interest id on the user, in list order. Labels are
 * resolved through the profile view model's interests view model, and every chip's click is
 * handled by a ProfileNavigationCallback built from the same controller and user.
 */
package app.profile.edit

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.components.SloChip
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

class InterestChipsLambda(private val user: User, private val viewModel: ProfileViewModel, private val callback: NavController) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        for (interestId in user.interests) {
            // An id with no label still gets a chip, shown with empty text.
            val displayName = viewModel.editProfileDelegateImpl.interestsViewModel.getLabelWithEmoji(interestId) ?: ""

            // A fresh callback instance is created per chip on each composition.
            SloChip(text = displayName, selected = true, onClick = ProfileNavigationCallback(callback, user))
        }
    }
}
