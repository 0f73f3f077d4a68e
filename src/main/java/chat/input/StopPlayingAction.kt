/*
 * Stops playback through the view model when invoked, but skips the call while isRecording is
 * true.
 */
package chat.input

import androidx.compose.runtime.State
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel

/**
 * 録音中でなければ再生を停止するアクション
 */
class StopPlayingAction(
  val viewModel: ChatDetailViewModel,
  val isRecording: State<Boolean>,
) : Function0<Unit> {
  override fun `invoke`() {
    if (!isRecording.value) {
      viewModel.stopPlaying()
    }
  }
}
