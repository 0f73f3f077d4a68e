package app.profile.privacy

import androidx.navigation.NavController
import destinations.PrivacyManageSecretAccessScreenDestination
import e0.i4

/**
 * A click handler that passes the stored controller and the secret-access destination to i4.t.
 */
class OpenSecretAccessAction(private val navController: NavController) : (() -> Unit) {
    override fun invoke() {
        i4.t(
            navController,
            PrivacyManageSecretAccessScreenDestination
        )
    }
}
