/*
 * Handles choosing a section from the bottom sheet. It starts a photo upload for the chosen index
 * and closes the sheet, and the two run as independent coroutines.
 */
package app.profile.edit

import androidx.lifecycle.viewModelScope
import app.cache.clear.uploadPhotos
import androidx.compose.material.ModalBottomSheetState as ProfileRepository
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileSectionSelectHandler(
    private val viewModel: ProfileViewModel,
    private val scope: CoroutineScope,
    private val stateHolder: ProfileRepository
) : (Int) -> Unit {

    override fun invoke(sectionIndex: Int) {
        val profileDelegate = viewModel.editProfileDelegateImpl
        val uploadPhotosDelegate = profileDelegate.uploadPhotosModel
        // The upload runs on IO in the upload model's viewModelScope, so it is not tied to the
        // caller's scope.
        uploadPhotosDelegate.viewModelScope.launch(Dispatchers.IO) { uploadPhotos(uploadPhotosDelegate, sectionIndex) }
        val profileFlowCollector = ProfileFlowCollector(stateHolder)
        // Hiding needs a coroutine because hide() suspends. It is launched in the caller's scope
        // and does not wait for the upload to finish.
        scope.launch(block = profileFlowCollector)
    }

}
