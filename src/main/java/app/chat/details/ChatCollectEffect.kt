package app.chat.details

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/** The chat's pointerInput block: a tap anywhere clears the focus (and with it the keyboard). */
class ChatCollectEffect(
    private val viewModel: FocusManager,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(collector: PointerInputScope) {
        collector.detectTapGestures(onTap = ResetOnEmitAction(viewModel))
    }

    class ResetOnEmitAction(
        private val viewModel: FocusManager,
    ) : (Offset) -> Unit {
        /** The tap's position is ignored. */
        override fun invoke(position: Offset) {
            viewModel.clearFocus()
        }
    }
}

/* compiled form (decompiled), replaced by the plain code above:
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import l1.z_2
import t.w0_2
import y0.i_2
import z0.c_2

class ChatCollectEffect(
    private val viewModel: i_2,
) : (z_2, Continuation<Unit>) -> Any? {
    /**
     * COROUTINE_SUSPENDED is passed back as is, so the caller suspends too. Otherwise the
     * collection has finished and Unit is returned.
     */
    override fun invoke(collector: z_2, continuation: Continuation<Unit>): Any? {
        val result = w0_2.e(collector, null, ResetOnEmitAction(viewModel), continuation, 7)
        if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    class ResetOnEmitAction(
        private val viewModel: i_2,
    ) : (c_2) -> Unit {
        /**
         * The emitted position is ignored. Every emission makes the same i_2.a call on viewModel.
         */
        override fun invoke(position: c_2) {
            i_2.a(viewModel, false, 1, null)
        }
    }
}
*/
