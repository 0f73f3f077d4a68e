/*
 * Turns a selection callback into two steps. First it launches the crop activity through the
 * supplied launcher, then it starts a RecorderPauseLambda coroutine on the sheet state.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package onboarding.screens

import androidx.activity.compose.ManagedActivityResultLauncher
import com.canhub.cropper.CropImageView
import androidx.compose.material.ModalBottomSheetState
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the image crop flow and then hides the sheet ([RecorderPauseLambda] on [photoState]).
 */
internal class PhotoCropResultHandler(
    private val cropLauncher: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
    private val scope: CoroutineScope,
    private val photoState: ModalBottomSheetState,
) : Function1<Int, Unit> {
    override fun invoke(selectedIndex: Int) {
        // The contract receives null as its first argument, and its options are configured by
        // PhotoOptionsConfigurer before the launch.
        cropLauncher.launch(CropImageContractOptions(null, CropImageOptions().apply(PhotoOptionsConfigurer)))

        // This runs right after launch returns, without waiting for the crop result, which arrives
        // only through the launcher's own callback.
        scope.launch(
            block = RecorderPauseLambda(photoState)
        )
    }
}
