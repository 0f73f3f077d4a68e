package app.profile.edit

import destinations.ProfileNumOfSexualRelationshipDialogRoute
import e0.i4
import f4.k_2
import jp.nornevik.slo.common.models.User
import kotlin.Unit

/**
 * The dialog receives numOfSexualRelationship from the User captured when this action was created.
 */
internal class SexualRelationshipClickAction(
    private val navState: k_2,
    private val user: User
) : () -> Unit {
    override fun invoke() {
        i4.t(
            navState,
            ProfileNumOfSexualRelationshipDialogRoute(user.numOfSexualRelationship)
        )
    }
}
