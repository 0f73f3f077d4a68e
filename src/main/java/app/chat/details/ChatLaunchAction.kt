/*
 * Each call launches a new coroutine in scope, which passes the sheet state and the coroutine's
 * own scope to SheetStateAwaiter.
 */
package app.chat.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class ChatLaunchAction(
    private val scope: CoroutineScope,
    private val viewModel: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { SheetStateAwaiter(viewModel).run(this) }
    }
}
