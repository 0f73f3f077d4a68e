/*
 * A click handler that navigates to the sexual relationship count dialog. It passes the user's
 * numOfSexualRelationship, read when clicked from the User given at construction, as the route
 * argument.
 */
package app.profile.edit

import com.ramcosta.composedestinations.navigation.navigate
import destinations.ProfileNumOfSexualRelationshipDialogRoute
import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User
import kotlin.Unit

internal class SexualRelationshipClickAction(
    private val navState: NavController,
    private val user: User
) : () -> Unit {
    override fun invoke() {
        navState.navigate(ProfileNumOfSexualRelationshipDialogRoute(user.numOfSexualRelationship)
        )
    }
}
