/*
 * Click callback that launches a coroutine in the supplied scope to run SetProfileUidAndNavigate,
 * which sets the user's id on the swipe-card delegate and then navigates up.
 */
package app.profile.overview

import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileOverviewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfileOverviewLaunchAction(private val scope: CoroutineScope, private val viewModel: ProfileOverviewViewModel, private val user: User, private val navController: NavController) : () -> Unit {

    override fun invoke() {
        scope.launch {
            SetProfileUidAndNavigate(viewModel, user, navController)
        }
    }

}
