package chat.input

import kotlinx.coroutines.CoroutineScope as d0_2
import androidx.compose.material.ModalBottomSheetState

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class ConnectionStateCoroutine(val owner: ModalBottomSheetState) : suspend (d0_2) -> Unit {
    // Calls n() while o() holds, p() otherwise
    override suspend fun invoke(scope: d0_2) {
        // The scope argument is unused, and each call makes exactly one owner call.
        if (owner.isVisible) {
            owner.hide()
        } else {
            owner.show()
        }
    }
}
