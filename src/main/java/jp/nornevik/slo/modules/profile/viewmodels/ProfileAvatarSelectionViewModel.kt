package jp.nornevik.slo.modules.profile.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.avatar.invoke
import subscription.invoke
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import subscription.CheckIfAvatarPurchasedUseCase
import subscription.GetAvatarPurchasesUseCase
import subscription.SaveAvatarPurchaseUseCase
import app.avatar.GetAvatarGendersUseCase
import app.avatar.GetAvatarIndexUseCase
import app.avatar.SaveAvatarUseCase
import kotlinx.coroutines.CoroutineDispatcher
import androidx.compose.runtime.mutableStateOf

/**
 * dispatcher is a plain constructor parameter, not a property, so it can only be used during
 * initialization. The avatar index starts at -1, which is below any list index.
 */
class ProfileAvatarSelectionViewModel(
    private val getAvatarsUseCase: GetAvatarGendersUseCase,
    private val getAvatarIndexUseCase: GetAvatarIndexUseCase,
    val saveAvatarUseCase: SaveAvatarUseCase,
    val saveAvatarPurchaseUseCase: SaveAvatarPurchaseUseCase,
    private val getAvatarPurchasesUseCase: GetAvatarPurchasesUseCase,
    private val checkIfAvatarPurchasedUseCase: CheckIfAvatarPurchasedUseCase,
    dispatcher: CoroutineDispatcher
) : ViewModel() {
    // Mutable state for the avatar index, starting at -1.
    val avatarIndexState = mutableStateOf(-1)

    private val io = dispatcher

    // Saving the chosen index (users/{uid}.avatar and the local copy).
    val avatarIndexUseCase get() = saveAvatarUseCase

    fun getAvatars(gender: String) = getAvatarsUseCase.loadAvatarsByGender(gender)

    fun getPurchasedProductNames() = getAvatarPurchasesUseCase()

    fun checkIfAvatarPurchased(productId: String) = checkIfAvatarPurchasedUseCase(productId)

    // The chosen avatar's index in avatars.json (-1 for an unknown name).
    fun updateAvatarName(drawableName: String) {
        viewModelScope.launch(io) { avatarIndexState.value = getAvatarIndexUseCase.findDrawableIndex(drawableName).first() }
    }

    /** The grid position of the avatar stored as avatars.json index [avatarIndex] (-1 when not in [avatars]). */
    suspend fun gridIndexOf(avatarIndex: Int, avatars: List<jp.nornevik.slo.common.models.Avatar>): Int =
        avatars.indexOfFirst { getAvatarIndexUseCase.findDrawableIndex(it.drawableRes).first() == avatarIndex }
}
