/*
 * Handles the keyboard's Done action by clearing focus through the FocusManager and then hiding
 * the software keyboard.
 */
package chat.input

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ChatInputClearAction(
    private val fieldState: FocusManager,
    private val keyboardController: SoftwareKeyboardController?
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(receiver: KeyboardActionScope) {
        fieldState.clearFocus()
        // A null controller is tolerated, and then only the focus is cleared.
        keyboardController?.hide()
    }
}
