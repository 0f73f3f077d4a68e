package app.profile.privacy

import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User

internal class `NavigateToUserProfileAction`(
   private val `$navController`: NavController,
   private val `$user`: User,
) : () -> Unit {
    /**
     * Opens the profile overview for the user captured when this action was created.
     */
    override fun invoke() {
        navigateTo(`$navController`, ProfileOverviewScreenDestination(
               user = `$user`
            ))
    }
}
