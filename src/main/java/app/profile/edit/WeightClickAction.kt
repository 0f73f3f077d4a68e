/*
 * A click handler that navigates to the weight dialog. It passes the user's weight, read when
 * clicked from the User given at construction, as the route argument.
 */
package app.profile.edit

import com.ramcosta.composedestinations.navigation.navigate
import destinations.ProfileWeightDialogRoute
import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User
import kotlin.Unit

internal class WeightClickAction(
    private val navState: NavController,
    private val user: User
) : () -> Unit {
    override fun invoke() {
        navState.navigate(ProfileWeightDialogRoute(user.weight)
        )
    }
}
