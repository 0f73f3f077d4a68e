/*
 * Opens the revoke destination, with a route built from this request and the provider's user.
 */
package profile.secretaccess

import androidx.navigation.NavController
import app.model.SecretAccessRequest
import app.userstate.UserWithAvatar
import destinations.SecretAccessRevokeDestination
import navigation.navigateTo

class ShowRequestDetailAction(
    val navController: NavController,
    val userProvider: UserWithAvatar,
    val request: SecretAccessRequest
) : () -> Unit {

    override fun invoke() {
        // The user is read when the action is invoked, not when it is built.
        val user = userProvider.user
        navController.navigateTo(SecretAccessRevokeDestination.buildRoute(request, user))
    }
}
