/*
 * Copies each edited TextFieldValue from the field back into the shared state, so readers of that
 * state recompose with the new text.
 */
package chat.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class ChatInputValueChangeHandler(
    private val textState: MutableState<TextFieldValue>
) : Function1<TextFieldValue, Unit> {
    override fun invoke(it: TextFieldValue) {
        textState.value = it
    }
}
