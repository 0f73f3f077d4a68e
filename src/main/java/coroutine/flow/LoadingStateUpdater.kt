/*
 * Sets the loading flag to true, then suspends on session.j.a with a new t4_2 built from the same
 * session, so the flag is already true even if that call throws or is cancelled.
 */
package coroutine.flow

import e0.t4_2
import j0.b1_2
import androidx.compose.material.ModalBottomSheetState

class LoadingStateUpdater(
    private val session: ModalBottomSheetState,
    private val loadingState: b1_2<Boolean>
) {

    suspend fun run() {
        loadingState.value = true
        session.j.a(t4_2(session))
    }
}
