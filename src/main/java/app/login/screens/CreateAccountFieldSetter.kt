/*
 * Text-change callback that writes each new value into the held MutableState, so composables
 * reading it recompose.
 */
package app.login.screens

import androidx.compose.runtime.MutableState

class CreateAccountFieldSetter(val valueState: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        valueState.value = value
    }
}
