package chat.input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import app.model.MessageKind
import app.slo.SloTheme
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel

/**
 * The chat's input row. The first commit keeps its pieces (the classes beside this file) but not the
 * row itself; this arranges them. With no recording it is the text field and its send button; the
 * microphone starts a recording and opens the voice row: close (dismiss), play / pause (play the
 * take back before sending), the recording / ready-to-play / playing caption, and send. The
 * microphone stops the recording. [onSend] gets the typed text (TextKind), or "" for the recorded
 * voice message (VoiceKind).
 */
@Composable
fun ChatInputField(
    viewModel: ChatDetailViewModel,
    navController: NavController,
    focusManager: FocusManager,
    textUnlocked: Boolean,
    permissionGranted: Boolean,
    onSend: (String, MessageKind) -> Unit,
) {
    val textState = remember { mutableStateOf(TextFieldValue("")) }
    // The voice row is open from the start of a recording until it is dismissed or sent.
    val visibleState = remember { mutableStateOf(false) }
    val isRecording = viewModel.audioRecordDelegate.isRecording
    val isPlaying = viewModel.audioPlayDelegate.isPlaying
    val keyboardController = LocalSoftwareKeyboardController.current
    Row(Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingSmall), verticalAlignment = Alignment.CenterVertically) {
        if (visibleState.value) {
            IconButton(onClick = DismissRecordingAction(visibleState, viewModel, isRecording)) { CloseIconContent(isRecording)() }
            if (isPlaying.value) {
                IconButton(onClick = StopPlayingAction(viewModel, isRecording)) { PauseIconContent(isRecording)() }
            } else {
                IconButton(onClick = StartPlayingAction(viewModel, isRecording)) { PlayIconContent(isRecording)() }
            }
            Column(Modifier.weight(1f)) {
                AnimatedVisibility(isRecording.value) { with(RecordingTextContent(isRecording)) { invoke() } }
                AnimatedVisibility(!isRecording.value && !isPlaying.value) { with(ReadyToPlayTextContent(visibleState)) { invoke() } }
                AnimatedVisibility(isPlaying.value) { with(ChatInputPlayingContent(isPlaying)) { invoke() } }
            }
            IconButton(onClick = ClearInputAction(visibleState, onSend, isRecording)) { SendButtonContent(isRecording)() }
        } else {
            with(
                ChatTextFieldContent(
                    value = textState.value,
                    onValueChange = ChatInputValueChangeHandler(textState),
                    placeholderEnabled = textUnlocked,
                    changedFlags = 0,
                    listState = navController,
                    viewModel = viewModel,
                    fieldState = focusManager,
                    keyboardController = keyboardController,
                    enabled = textState.value.text.isEmpty()
                )
            ) { invoke() }
            IconButton(onClick = {
                onSend(textState.value.text, MessageKind.TextKind)
                textState.value = TextFieldValue("")
            }) { ChatInputFieldLambdas.chatInputLambda() }
        }
        IconButton(
            onClick = {
                if (isRecording.value) {
                    viewModel.audioRecordDelegate.stopRecording()
                } else if (permissionGranted) {
                    viewModel.startRecording("chat_${System.currentTimeMillis()}.m4a")
                    visibleState.value = true
                }
            }
        ) {
            Icon(painterResource(R.drawable.microphone), "Record", Modifier.size(SloTheme.dimensions.iconSmall))
        }
    }
}
