package chat.input

import app.model.MessageKind

class ClearInputAction(
    val showClear: androidx.compose.runtime.MutableState<Boolean>,
    val onTextChange: (String, MessageKind) -> Unit,
    val hasText: androidx.compose.runtime.State<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // The voice row passes its recording state as hasText: once recording has stopped, its send
        // button hides the row and reports the recorded voice message.
        // It clears only when there is no text: it hides the clear control and reports empty Text
        // input.
        if (!hasText.value) {
            showClear.value = false
            onTextChange("", MessageKind.VoiceKind)
        }
    }
}
