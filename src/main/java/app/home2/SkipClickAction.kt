/*
 * Click handler for the skip button: it stops playback, then skips right away, or, when the sheet
 * flag is set, launches a job that hides the sheet first.
 */
package app.home2

import androidx.compose.runtime.MutableState
import app.userstate.UserState
import jp.nornevik.slo.modules.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class SkipClickAction(private val viewModel: HomeViewModel, private val scope: CoroutineScope, private val sheetOpen: MutableState<Boolean>, private val sheetState: ModalBottomSheetState, private val cards: MutableState<List<UserState>>) : () -> Unit {
    public override fun invoke() {
        viewModel.stopPlaying()
        // The flag is read at click time; in the sheet case the card list is read later, after the
        // hide and delay.
        if (sheetOpen.value) {
            // Close the open sheet first, then skip
            scope.launch {
                SkipClickDelayJob(sheetState, scope, cards).run()
            }
        } else {
            onSkipClicked(scope, cards.value)
        }
    }
}
