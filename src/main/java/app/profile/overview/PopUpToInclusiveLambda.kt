/*
 * Reusable popUpTo builder block that sets inclusive, so the target destination is popped as well.
 */
package app.profile.overview

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveLambda : (PopUpToBuilder) -> Unit {
    override fun invoke(receiver: PopUpToBuilder) {
        receiver.apply { inclusive = true }
    }
}
