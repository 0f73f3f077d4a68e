/*
 * Toggles a modal bottom sheet, hiding it when visible and showing it otherwise; each call
 * suspends until the animated change ends.
 */
package chat.input

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class ConnectionStateCoroutine(val owner: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    // Calls n() while o() holds, p() otherwise
    override suspend fun invoke(scope: CoroutineScope) {
        // Visibility is read once, before either call suspends.
        if (owner.isVisible) {
            owner.hide()
        } else {
            owner.show()
        }
    }
}
