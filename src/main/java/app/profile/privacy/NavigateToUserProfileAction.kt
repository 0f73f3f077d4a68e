/*
 * Zero-argument callback that opens the profile overview screen for one user.
 */
package app.profile.privacy

import androidx.navigation.NavController
import destinations.ProfileOverviewScreenDestination
import navigation.navigateTo
import jp.nornevik.slo.common.models.User

internal class `NavigateToUserProfileAction`(
   private val `$navController`: NavController,
   private val `$user`: User,
) : () -> Unit {
    override fun invoke() {
        // The whole User object goes into the destination, not just its id.
        `$navController`.navigateTo(ProfileOverviewScreenDestination(
               user = `$user`
            ))
    }
}
