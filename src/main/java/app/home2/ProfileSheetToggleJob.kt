/*
 * Toggles the profile sheet: when o() is true it clears the flag and hides the sheet, otherwise it
 * sets the flag, calls p() and logs an event.
 */
package app.home2

import analytics.AnalyticsLogger
import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState

class ProfileSheetToggleJob(
    private val sheetState: ModalBottomSheetState,
    private val analytics: AnalyticsLogger,
    private val sheetOpen: MutableState<Boolean>
) {
    suspend fun run() {
        if (sheetState.o()) {
            // The flag changes before the suspending call, so click handlers see the new value at
            // once.
            sheetOpen.value = false
            sheetState.hide()
        } else {
            sheetOpen.value = true
            sheetState.p()
            analytics.logEvent("event_home_profile_bottom_sheet_opened")
        }
    }
}
