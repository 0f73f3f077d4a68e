/*
 * A no-argument callback that sets the visible flag to false and the offset back to zero on every
 * call.
 */
package chat.input

import androidx.compose.runtime.MutableState

class ResetStateAction(
    private val visibleState: MutableState<Boolean>,
    private val offsetState: MutableState<Float>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
        offsetState.value = 0.0f
    }
}
