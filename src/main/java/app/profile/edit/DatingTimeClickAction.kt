/*
 * A click handler that navigates to the preferred dating time dialog. It passes the user's
 * preferredDatingTime, read when clicked from the User given at construction, as the route
 * argument.
 */
package app.profile.edit

import com.ramcosta.composedestinations.navigation.navigate
import destinations.ProfilePreferredDatingTimeDialogRoute
import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User
import kotlin.Unit

internal class DatingTimeClickAction(
    private val navState: NavController,
    private val user: User
) : () -> Unit {
    override fun invoke() {
        navState.navigate(ProfilePreferredDatingTimeDialogRoute(user.preferredDatingTime)
        )
    }
}
