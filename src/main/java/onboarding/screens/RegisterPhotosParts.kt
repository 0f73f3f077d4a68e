package onboarding.screens

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.foundation.layout.aspectRatio
import app.ui.components.SloPhotoGrid
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import app.cache.clear.PhotoUploadViewModel
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

// The photos page's parts under the names the page calls them by. The page holds the six-photo
// grid (SloPhotoGrid); tapping an empty cell starts the cropper on a gallery picture (after the
// read-media permission), tapping a photo opens its options sheet (remove, or another picture),
// and a cropped picture goes through the face check before it is uploaded to that cell.

/** The photo delegate as the upload callback names it. */
val OnboardingViewModel.photoRegistration: PhotoUploadViewModel get() = uploadPhotosDelegate
val PhotoUploadViewModel.uploadingFlags get() = photoUploadingStates

/** Names the page reads the delegate's states by: the profile photos and the slot to fill next. */
val PhotoUploadViewModel.photoUris get() = profilePhotos
val PhotoUploadViewModel.photoCountState get() = currentIndex

/** First the face check; callback hears the faces found (none: the photo is refused). */
fun PhotoUploadViewModel.uploadPhoto(imageUri: Uri, callback: PhotoUploadCallback) =
    detectFaces(imageUri) { faces, e -> callback.invoke(faces, e) }

/** A photo that passed the check is saved into its slot. */
fun PhotoUploadViewModel.uploadPhoto(imageUri: Uri, index: Int) = savePhoto(imageUri, index)

/** When the page leaves: no slot stays marked as uploading. */
fun PhotoUploadViewModel.clearUploads() {
    photoUploadingStates.forEach { it.value = false }
    _isPhotoUploading.value = false
}

/** The callback's reads and writes of the page's states. */
object RegisterPhotosScreenKt {
    fun selectedPhotoIndexOf(indexState: MutableState<Int>): Int = indexState.value
    fun setUploading(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ColumnScope.PhotoSourceSheetContent(
    currentIndexState: MutableState<Int>,
    isPhotoUploading: Boolean,
    viewModel: OnboardingViewModel,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    cropLauncher: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
) = RegisterPhotosSheetContent(currentIndexState, rememberUpdatedState(isPhotoUploading), viewModel, scope, sheetState, cropLauncher)(this)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RegisterPhotosContent(
    horizontalPadding: Dp,
    isAddPhotoQuestionVisible: MutableState<Boolean>,
    resettingPermissions: MutableState<Boolean>,
    viewModel: OnboardingViewModel,
    photoUris: List<String>,
    photoCountState: Int,
    isPhotoUploading: Boolean,
    context: Context,
    cropLauncher: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
    scope: CoroutineScope,
    navController: NavController,
    currentIndexState: MutableState<Int>,
    sheetState: ModalBottomSheetState,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (isAddPhotoQuestionVisible.value) {
            SloText(text = stringResource(R.string.text_header_register_photos), style = SloTextStyle.H3)
            SloText(text = stringResource(R.string.text_subheader_register_photos), style = SloTextStyle.CAPTION)
        }
        if (resettingPermissions.value) {
            // While a photo uploads the side cells are dimmed and take no taps.
            SloPhotoGrid(
                modifier = Modifier.padding(top = SloTheme.dimensions.spacerSmall).fillMaxWidth().aspectRatio(1f),
                imageUrls = photoUris,
                loadingStates = viewModel.uploadPhotosDelegate.photoUploadingStates,
                maxCount = photoCountState,
                selectable = isPhotoUploading,
                onGridClick = PhotoPickerPermissionHandler(context, cropLauncher, scope, navController, currentIndexState, sheetState),
            )
        }
    }
}
