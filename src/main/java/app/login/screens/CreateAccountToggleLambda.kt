/*
 * No-argument callback that flips the held Boolean state on every call.
 */
package app.login.screens

import androidx.compose.runtime.MutableState

class CreateAccountToggleLambda(val toggleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        toggleState.value = !toggleState.value
    }
}
