/*
 * Wraps delete confirmation as a plain () -> Unit so the sheet gets a single object as its click
 * handler. Each click launches DeletePostEffect with the shared post-id state.
 */
package app.profile.posts

import analytics.AnalyticsLogger
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class DeletePostClickAction(
    private val scope: CoroutineScope,
    private val analytics: AnalyticsLogger,
    private val viewModel: ProfileViewModel,
    private val sheetState: ModalBottomSheetState,
    private val postIdState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // invoke returns at once, while delete, reload and hiding the sheet run in the coroutine.
        // In ManagePostScreen the scope is the screen's remembered scope, so this work is tied to
        // the screen.
        scope.launch { DeletePostEffect(postIdState, viewModel, sheetState, analytics) }
    }
}
