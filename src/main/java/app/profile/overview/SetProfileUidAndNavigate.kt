/*
 * Sets the user's id as the swipe-card delegate's profile uid, then navigates up, so the uid is
 * set before the screen is left.
 */
package app.profile.overview

import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileOverviewViewModel

suspend fun SetProfileUidAndNavigate(viewModel: ProfileOverviewViewModel, user: User, navController: NavController) {
    viewModel.swipeCardDelegate.setProfileUid(user.id)
    navController.navigateUp()
}
