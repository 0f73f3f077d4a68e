/*
 * Turns a coroutine launch into a no-argument callback: each call starts a new coroutine in the
 * given scope.
 */
package chat.input

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class LaunchInScopeAction(
    private val coroutineScope: CoroutineScope,
    private val chatState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // The launched coroutine's own scope is passed as the argument.
            ConnectionStateCoroutine(chatState)(this)
        }
    }
}
