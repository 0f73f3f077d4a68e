package chat.input

import app.model.VoiceKind

class ClearInputAction(
    val showClear: androidx.compose.runtime.MutableState<Boolean>,
    val onTextChange: (String, VoiceKind) -> Unit,
    val hasText: androidx.compose.runtime.State<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // It clears only when there is no text: it hides the clear control and reports empty Text
        // input.
        if (!hasText.value) {
            showClear.value = false
            onTextChange("", VoiceKind.Text)
        }
    }
}
