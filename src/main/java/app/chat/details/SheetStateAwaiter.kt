package app.chat.details

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the suspending state change [ModalBottomSheetState.n] on [sheetState]
 * and waits for it to finish.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class SheetStateAwaiter(private val sheetState: ModalBottomSheetState) {
    /**
     * This suspends until the call on sheetState returns, so later code in the same coroutine runs
     * after it finishes.
     */
    suspend fun run(scope: CoroutineScope) {
        sheetState.hide()
    }
}
