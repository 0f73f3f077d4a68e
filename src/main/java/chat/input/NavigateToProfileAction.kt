/*
 * A click handler that opens the profile overview for one fixed user; as a function type, it can
 * be passed straight to onClick.
 */
package chat.input

import androidx.navigation.NavController
import destinations.ProfileOverviewScreenDestination
import jp.nornevik.slo.common.models.User
import navigation.NavigationHelper

internal class NavigateToProfileAction(
    private val navController: NavController,
    private val user: User
) : () -> Unit {
    /**
     * Each call navigates again, using the user captured at construction.
     */
    override fun invoke() {
        NavigationHelper.navigate(navController, ProfileOverviewScreenDestination(user))
    }
}
