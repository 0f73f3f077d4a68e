package chat.input

import kotlinx.coroutines.CoroutineScope as d0_2
import androidx.compose.material.ModalBottomSheetState as r2_2

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class ConnectionStateCoroutine(val owner: r2_2) : suspend (d0_2) -> Unit {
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
