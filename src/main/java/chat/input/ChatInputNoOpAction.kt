/*
 * A focus-change callback that ignores every focus state, shared through one instance.
 */
package chat.input

import androidx.compose.ui.focus.FocusState

internal class ChatInputNoOpAction : Function1<FocusState, Unit> {
    override fun invoke(it: FocusState) = Unit

    companion object {
        val instance: ChatInputNoOpAction = ChatInputNoOpAction()
    }
}
