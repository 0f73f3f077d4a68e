/*
 * Predicate used as a bottom sheet's confirmValueChange: it approves every target state except
 * HalfExpanded, so the sheet never settles half-open.
 */
package onboarding.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
object IsSheetNotHalfExpanded : Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(sheetValue: ModalBottomSheetValue): Boolean {
        return sheetValue != ModalBottomSheetValue.HalfExpanded
    }
}
