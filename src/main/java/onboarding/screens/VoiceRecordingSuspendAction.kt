@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package onboarding.screens

import androidx.compose.material.ModalBottomSheetState

class VoiceRecordingSuspendAction(
    private val sheetState: ModalBottomSheetState
) {

    // Hides the sheet while it is visible, shows it otherwise
    suspend fun run() {

        // This suspends, so it must be started from a coroutine scope.
        if (sheetState.isVisible) {
            sheetState.hide()
        } else {
            sheetState.show()
        }
    }
}
