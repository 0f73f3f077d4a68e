package app.profile.edit

import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.navigate
import destinations.ProfileAboutMeScreenDestination
import jp.nornevik.slo.common.models.User

/**
 * Opens the about-me editor for the user as it was when the row was built.
 */
class AboutMeRowClickAction(
    private val navState: NavController,
    private val user: User
) : () -> Unit {
    override fun invoke() {
        navState.navigate(ProfileAboutMeScreenDestination(user))
    }
}
