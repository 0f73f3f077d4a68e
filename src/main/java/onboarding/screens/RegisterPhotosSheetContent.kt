/*
 * Supplies the photo options bottom sheet body for a column layout. Its confirm action goes to
 * OptionSelectedLambda, built with the view model, scope and sheet state, and its crop action goes
 * to PhotoCropResultHandler, built with the crop launcher. The selected index and visibility are
 * read from Compose state during composition, so a change to either recomposes the sheet with the
 * new values.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package onboarding.screens

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.canhub.cropper.CropImageView
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import sheets.PhotoOptionsSheet
import com.canhub.cropper.CropImageContractOptions

// ==================== Bottom Sheet Content ====================

internal class RegisterPhotosSheetContent(
    private val selectedIndex: MutableState<Int>,
    private val sheetVisible: State<Boolean>,
    private val viewModel: OnboardingViewModel,
    private val scope: CoroutineScope,
    private val photoState: ModalBottomSheetState,
    private val cropLauncher: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Fresh callback objects are built on every recomposition. Each of them holds the same
        // scope and sheet state references, so they behave alike across recompositions.
        PhotoOptionsSheet(
            selectedIndex = selectedIndex.value,
            showBottomSheet = sheetVisible.value,
            onConfirmed = OptionSelectedLambda(
                viewModel, scope, photoState
            ),
            onCropped = PhotoCropResultHandler(
                cropLauncher = cropLauncher, scope = scope, photoState = photoState
            ),
        )
    }
}
