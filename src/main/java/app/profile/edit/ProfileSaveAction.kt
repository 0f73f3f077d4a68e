/*
 * Navigates the given controller to the interests screen route, built from the user.
 */
package app.profile.edit

import com.ramcosta.composedestinations.navigation.navigate
import androidx.navigation.NavController
import destinations.ProfileInterestsScreenDestination
import jp.nornevik.slo.common.models.User

class ProfileSaveAction(private val callback: NavController, private val user: User) : () -> Unit {
    override fun invoke() {
        callback.navigate(ProfileInterestsScreenDestination.buildRoute(user))
    }
}
