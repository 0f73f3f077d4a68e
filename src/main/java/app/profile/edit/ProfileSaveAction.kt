package app.profile.edit

import androidx.navigation.NavController
import app.navigation.NavigationHelper
import destinations.ProfileInterestsScreenDestination
import jp.nornevik.slo.common.models.User

class ProfileSaveAction(private val callback: NavController, private val user: User) : () -> Unit {
    /**
     * Only navigates to the interests screen, with the route built from user.
     */
    override fun invoke() {
        NavigationHelper.navigate(callback, ProfileInterestsScreenDestination.buildRoute(user))
    }
}
