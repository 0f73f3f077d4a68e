package jp.nornevik.slo.modules.profile.viewmodels

import androidx.lifecycle.ViewModel
import bk.z_2
import c0.t
import subscription.CheckIfAvatarPurchasedUseCase
import subscription.GetAvatarPurchasesUseCase
import subscription.SaveAvatarPurchaseUseCase
import app.avatar.GetAvatarGendersUseCase
import app.avatar.GetAvatarIndexUseCase
import app.avatar.SaveAvatarUseCase

/**
 * dispatcher is a plain constructor parameter, not a property, so it can only be used during
 * initialization. The avatar index starts at -1, which is below any list index.
 */
class ProfileAvatarSelectionViewModel(
    private val getAvatarsUseCase: GetAvatarGendersUseCase,
    private val getAvatarIndexUseCase: GetAvatarIndexUseCase,
    private val saveAvatarUseCase: SaveAvatarUseCase,
    private val saveAvatarPurchaseUseCase: SaveAvatarPurchaseUseCase,
    private val getAvatarPurchasesUseCase: GetAvatarPurchasesUseCase,
    private val checkIfAvatarPurchasedUseCase: CheckIfAvatarPurchasedUseCase,
    dispatcher: z_2
) : ViewModel() {
    // Mutable state for the avatar index, starting at -1.
    val avatarIndexState = t(-1)
}
