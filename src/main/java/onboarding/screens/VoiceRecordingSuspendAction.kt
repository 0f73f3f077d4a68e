package onboarding.screens

import e0.r2_2

class VoiceRecordingSuspendAction(
    private val sheetState: r2_2
) {

    // Hides the sheet while it is visible, shows it otherwise
    suspend fun run() {

        // This suspends, so it must be started from a coroutine scope.
        if (sheetState.o()) {
            sheetState.n()
        } else {
            sheetState.p()
        }
    }
}
