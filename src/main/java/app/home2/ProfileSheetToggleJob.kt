package app.home2

import analytics.AnalyticsLogger
import androidx.compose.runtime.MutableState

class ProfileSheetToggleJob(
    private val sheetState: e0.r2_2,
    private val analytics: AnalyticsLogger,
    private val sheetOpen: MutableState<Boolean>
) {
    /**
     * sheetOpen changes before the suspending sheet call, so the flag flips even if that call is
     * cancelled. The event is logged only when opening.
     */
    suspend fun run() {
        if (sheetState.o()) {
            sheetOpen.value = false
            sheetState.n()
        } else {
            sheetOpen.value = true
            sheetState.p()
            analytics.logEvent("event_home_profile_bottom_sheet_opened")
        }
    }
}
