/*
 * Suspend block that closes the modal bottom sheet. ProfileSectionSelectHandler launches it, and
 * hide() suspends while the sheet animates shut.
 */
package app.profile.edit

import androidx.compose.material.ModalBottomSheetState as ProfileRepository
import kotlinx.coroutines.CoroutineScope

class ProfileFlowCollector(
    private val stateHolder: ProfileRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        stateHolder.hide()
    }

}
