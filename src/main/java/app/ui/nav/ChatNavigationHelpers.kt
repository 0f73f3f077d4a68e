package app.ui.nav

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

/** Back from the chat: hides the sheet if it is shown, else goes up (showBottomSheet). */
@OptIn(ExperimentalMaterialApi::class)
fun navigateUp(navController: NavController, sheetState: ModalBottomSheetState, scope: CoroutineScope) =
    showBottomSheet(navController, sheetState, scope)
