/*
 * Text-change callback that writes each new value into the private field state.
 */
package app.login.screens

import androidx.compose.runtime.MutableState

class ResetPasswordFieldSetter(private val fieldState: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        fieldState.value = value
    }
}
