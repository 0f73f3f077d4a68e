package navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Back on a screen with a bottom sheet: an open sheet is closed first, otherwise the screen is left. */
@OptIn(ExperimentalMaterialApi::class)
fun handleBackPress(navController: NavController, sheetState: ModalBottomSheetState, scope: CoroutineScope) {
    if (sheetState.isVisible) scope.launch { sheetState.hide() } else navController.popBackStack()
}
