package app.chat.details

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

/**
 * Check if sheet is not half expanded
 */
@OptIn(ExperimentalMaterialApi::class)
internal val NotHalfExpandedPredicate: (ModalBottomSheetValue) -> Boolean = { state ->
    state != ModalBottomSheetValue.HalfExpanded
}
