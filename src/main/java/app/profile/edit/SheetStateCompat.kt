package app.profile.edit

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable

/** rememberModalBottomSheetState under its older parameter name (confirmStateChange, now confirmValueChange). */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberModalBottomSheetState(
    initialValue: ModalBottomSheetValue,
    skipHalfExpanded: Boolean = false,
    confirmStateChange: (ModalBottomSheetValue) -> Boolean
): ModalBottomSheetState = androidx.compose.material.rememberModalBottomSheetState(
    initialValue = initialValue,
    confirmValueChange = confirmStateChange,
    skipHalfExpanded = skipHalfExpanded
)
