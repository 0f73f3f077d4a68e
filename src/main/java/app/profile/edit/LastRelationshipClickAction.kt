/*
 * A click handler that navigates to the last relationship dialog. It passes the user's
 * lastRelationship, read when clicked from the User given at construction, as the route argument.
 */
package app.profile.edit

import com.ramcosta.composedestinations.navigation.navigate
import destinations.ProfileLastRelationshipDialogRoute
import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User
import kotlin.Unit

internal class LastRelationshipClickAction(
    private val navState: NavController,
    private val user: User
) : () -> Unit {
    override fun invoke() {
        navState.navigate(ProfileLastRelationshipDialogRoute(user.lastRelationship)
        )
    }
}
