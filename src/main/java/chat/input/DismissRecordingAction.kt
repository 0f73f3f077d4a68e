/*
 * Click action that hides the recording view and then resets the audio state, unless a recording
 * is in progress.
 */
package chat.input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel

/**
 * 録音表示を閉じて音声状態をリセットするアクション。録音中は何もしない
 */
class DismissRecordingAction(
  val visibleState: MutableState<Boolean>,
  val viewModel: ChatDetailViewModel,
  val isRecording: State<Boolean>,
) : Function0<Unit> {
  override fun `invoke`() {
    // While recording, both steps are skipped, not only the reset.
    if (isRecording.value) return
    visibleState.value = false
    viewModel.resetAudioState()
  }
}
