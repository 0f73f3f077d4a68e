/*
 * A callable action that flips a shared Boolean state, so true becomes false.
 */
package app.profile.settings

import androidx.compose.runtime.MutableState

class ToggleStateAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
