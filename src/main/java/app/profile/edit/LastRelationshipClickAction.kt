package app.profile.edit

import destinations.ProfileLastRelationshipDialogRoute
import e0.i4
import f4.k_2
import jp.nornevik.slo.common.models.User
import kotlin.Unit

/**
 * The User is captured at construction, so the dialog gets lastRelationship as it was then.
 */
internal class LastRelationshipClickAction(
    private val navState: k_2,
    private val user: User
) : () -> Unit {
    override fun invoke() {
        i4.t(
            navState,
            ProfileLastRelationshipDialogRoute(user.lastRelationship)
        )
    }
}
