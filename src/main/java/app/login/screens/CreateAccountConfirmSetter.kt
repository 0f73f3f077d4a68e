/*
 * Callback that stores each confirmation string it receives into the shared MutableState.
 */
package app.login.screens

import androidx.compose.runtime.MutableState

class CreateAccountConfirmSetter(val confirmState: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        confirmState.value = value
    }
}
