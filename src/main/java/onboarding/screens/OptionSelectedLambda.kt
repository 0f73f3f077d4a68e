/*
 * Handles the choice of an option by index, doing two independent things. It starts uploadPhotos
 * on the upload delegate's own scope on the IO dispatcher. It also launches RecorderResumeLambda
 * on the caller's scope to hide the bottom sheet. Neither launch waits for the other, so the sheet
 * can hide before the upload ends.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package onboarding.screens

import androidx.lifecycle.viewModelScope
import app.cache.clear.uploadPhotos
import androidx.compose.material.ModalBottomSheetState
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OptionSelectedLambda(
    private val viewModel: OnboardingViewModel,
    private val coroutineScope: CoroutineScope,
    private val voiceRecorder: ModalBottomSheetState
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        val photoUploadViewModel = viewModel.uploadPhotosDelegate
        val viewModelScope = photoUploadViewModel.viewModelScope
        // Launched on the delegate's viewModelScope, so the upload is cancelled with that view
        // model, not with the screen's scope.
        viewModelScope.launch(Dispatchers.IO) { uploadPhotos(photoUploadViewModel, index) }
        coroutineScope.launch(block = RecorderResumeLambda(voiceRecorder))
    }
}
