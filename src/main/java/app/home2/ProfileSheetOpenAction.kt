/*
 * Click handler that stops playback and then launches a ProfileSheetToggleJob in the given scope,
 * which flips the sheet flag.
 */
package app.home2

import analytics.AnalyticsLogger
import androidx.compose.runtime.MutableState
import jp.nornevik.slo.modules.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class ProfileSheetOpenAction(private val viewModel: HomeViewModel, private val scope: CoroutineScope, private val sheetState: ModalBottomSheetState, private val analytics: AnalyticsLogger, private val sheetOpen: MutableState<Boolean>) : () -> Unit {
    public override fun invoke() {
        viewModel.stopPlaying()
        // invoke returns at once without waiting; the toggle runs later in the coroutine.
        scope.launch {
            ProfileSheetToggleJob(sheetState, analytics, sheetOpen).run()
        }
    }
}
