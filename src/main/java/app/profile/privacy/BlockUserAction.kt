/*
 * Zero-argument callback that blocks one user: it sets the shared isBlocked state, then issues the
 * block through the view model's settings delegate.
 */
package app.profile.privacy

import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import jp.nornevik.slo.modules.profile.viewmodels.settingsDelegate
import app.profile.settings.blockedUsersFlow
import app.profile.settings.blockUser
import androidx.compose.runtime.MutableState

internal class `BlockUserAction`(
   private val `$viewModel`: ProfileViewModel,
   private val `$user`: User,
   private val `$isBlocked`: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The flag is set first, so it stays true even if blockUser throws.
        `$isBlocked`.value = true
        `$viewModel`.settingsDelegate.blockUser(`$user`.id)
    }
}
