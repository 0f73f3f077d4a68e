package app.profile.edit

import destinations.ProfileWeightDialogRoute
import e0.i4
import f4.k_2
import jp.nornevik.slo.common.models.User
import kotlin.Unit

/**
 * This opens the weight dialog with user.weight as captured when this action was built.
 */
internal class WeightClickAction(
    private val navState: k_2,
    private val user: User
) : () -> Unit {
    override fun invoke() {
        i4.t(
            navState,
            ProfileWeightDialogRoute(user.weight)
        )
    }
}
