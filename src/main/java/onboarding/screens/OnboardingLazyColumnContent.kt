/*
 * Builds the item list for the onboarding photo step as a LazyListScope lambda that a LazyColumn
 * runs. The four items appear in a fixed order and share the state holders passed in, while the
 * photo section alone receives the remaining arguments.
 */
package onboarding.screens

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Opt-in is needed because ModalBottomSheetState is an experimental Material API; the function
 * only returns the builder and composes nothing itself.
 */
@OptIn(ExperimentalMaterialApi::class)
fun ColumnScope.OnboardingLazyColumnContent(
    photosRegistered: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    viewModel: OnboardingViewModel,
    photos: State<List<String>>,
    selectedPhotoIndex: State<Int>,
    hasPermission: State<Boolean>,
    context: Context,
    cropImageLauncher: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
    coroutineScope: CoroutineScope,
    navController: NavController,
    editingPhotoIndex: MutableState<Int>,
    sheetState: ModalBottomSheetState
): LazyListScope.() -> Unit = {
    item {
        // This item and the next receive the same photosRegistered state.
        RegisterPhotos(photosRegistered)
    }
    item {
        // Items have no keys, so the lazy list identifies each one by its position.
        registerPhotosTextField(photosRegistered)
    }
    item {
        photosItemComposable()
    }
    item {
        // All remaining arguments flow only into this item, including the mutable
        // editingPhotoIndex and sheetState holders.
        PhotoSection(
            isLoading = isLoading,
            viewModel = viewModel,
            photos = photos,
            selectedPhotoIndex = selectedPhotoIndex,
            hasPermission = hasPermission,
            context = context,
            cropImageLauncher = cropImageLauncher,
            coroutineScope = coroutineScope,
            navController = navController,
            editingPhotoIndex = editingPhotoIndex,
            sheetState = sheetState
        )
    }
}
