/*
 * Suspending job that hides the bottom sheet, waits 50 ms, then skips.
 */
package app.home2

import androidx.compose.runtime.MutableState
import app.userstate.UserState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.material.ModalBottomSheetState

class SkipClickDelayJob(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val cards: MutableState<List<UserState>>
) {
    suspend fun run() {
        sheetState.hide()
        delay(50)
        // cards.value is read only here, so any card changes made during the hide and delay are
        // used.
        onSkipClicked(scope, cards.value)
    }
}
