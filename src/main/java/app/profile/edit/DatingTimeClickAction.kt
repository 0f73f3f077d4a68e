package app.profile.edit

import destinations.ProfileDatingTimeDialogRoute
import e0.i4
import f4.k_2
import jp.nornevik.slo.common.models.User
import kotlin.Unit

/**
 * The dialog gets preferredDatingTime from the User captured at construction, not re-read on
 * click.
 */
internal class DatingTimeClickAction(
    private val navState: k_2,
    private val user: User
) : () -> Unit {
    override fun invoke() {
        i4.t(
            navState,
            ProfileDatingTimeDialogRoute(user.preferredDatingTime)
        )
    }
}
