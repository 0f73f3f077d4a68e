/*
 * Renders the photo grid section of a list item, shown and hidden by an animated visibility flag.
 * The grid reads the current photo list, selected index and permission flag from Compose state on
 * each composition, so changes to those states recompose it. Its permission request callback is a
 * new PhotoPickerPermissionHandler built from the context, launcher, coroutine scope, navigation
 * controller, page index state and bottom sheet state that this class holds.
 */
package onboarding.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.canhub.cropper.CropImageView
import app.media.pageEnterTransition
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import app.ui.components.photoGrid
import androidx.navigation.NavController
import androidx.compose.material.ModalBottomSheetState

class PhotoSectionItem(
    private val columnScope: ColumnScope,
    private val visibleTransition: MutableState<Boolean>,
    private val viewModel: OnboardingViewModel,
    private val photos: State<List<String>>,
    private val selectedIndex: State<Int>,
    private val hasPermission: State<Boolean>,
    private val context: Context,
    private val cropLauncher: a.h<u6.p_2, CropImageView.b_2>,
    private val coroutineScope: CoroutineScope,
    private val permissionState: NavController,
    private val pageIndex: MutableState<Int>,
    private val pagerState: ModalBottomSheetState,

) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) =
        columnScope.AnimatedVisibility(visible = visibleTransition.value, enter = pageEnterTransition) {
            // The close icon follows the permission flag, not the selected index.
            photoGrid(
                modifier = Modifier.fillMaxWidth(),
                photos = photos.value,
                sourceFlow = viewModel.profileRepository.photoSource,
                selectedIndex = selectedIndex.value,
                showCloseIcon = hasPermission.value,
                onRequestPermission =
                    PhotoPickerPermissionHandler(context, cropLauncher, coroutineScope, permissionState, pageIndex, pagerState)
            )
        }
}
