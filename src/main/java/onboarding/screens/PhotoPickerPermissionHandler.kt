/*
 * Handles a tap on a photo slot. Without read-media permission, it only navigates to the
 * permission dialog screen. With permission, it stores the tapped index. It then toggles the
 * bottom sheet when the slot already holds a photo, or opens the cropper to pick a new image. The
 * index is written before the sheet or cropper opens.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package onboarding.screens

import android.content.Context
import kotlinx.coroutines.launch
import com.canhub.cropper.CropImageView
import destinations.RequestReadMediaPermissionsDialogScreenDestination as FallbackDestination
/* obfuscated name, not in the build (i4.t is onboarding.screens.i4.t, navigate):
import e0.i4
*/
import androidx.compose.material.ModalBottomSheetState
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import common.ResourceIds
import kotlinx.coroutines.CoroutineScope
import com.ramcosta.composedestinations.navigation.navigate

class PhotoPickerPermissionHandler(
    private val context: Context,
    private val cropLauncher: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val selectedIndex: MutableState<Int>,
    private val sheetState: ModalBottomSheetState
) : Function2<Int, String?, Unit> {

    override fun invoke(index: Int, photoUri: String?) {
        if (ResourceIds.hasReadMediaPermission(context)) {
            selectedIndex.value = index
            // A null or empty URI counts as an empty slot and goes to the cropper.
            if (photoUri != null && photoUri.length != 0) {
                // Showing or hiding the sheet suspends, so it runs in the given scope;
                // VoiceRecordingSuspendAction hides a visible sheet and shows a hidden one.
                scope.launch { VoiceRecordingSuspendAction(sheetState).run() }
            } else {
                // PhotoOptionsConfigurer sets gallery-only input and JPEG output at quality 80.
                cropLauncher.launch(CropImageContractOptions(null, CropImageOptions().apply(PhotoOptionsConfigurer)))
            }
        } else {
            // selectedIndex is left unchanged on this path.
            navController.navigate(FallbackDestination)
        }
    }
}
