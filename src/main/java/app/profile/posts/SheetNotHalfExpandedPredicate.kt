/*
 * Confirm-change check for the delete sheet. It accepts every target state except HalfExpanded, so
 * the sheet moves only between Hidden and Expanded.
 */
package app.profile.posts

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
object SheetNotHalfExpandedPredicate : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(value: ModalBottomSheetValue): Boolean {
        return value != ModalBottomSheetValue.HalfExpanded
    }
}
