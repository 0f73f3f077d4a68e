/*
 * Starts playback for the view model's current chat room when invoked, unless a recording is
 * running.
 */
package chat.input

import androidx.compose.runtime.State
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel

/**
 * 録音中でなければ再生を開始するアクション
 */
class StartPlayingAction(
  val viewModel: ChatDetailViewModel,
  val isRecording: State<Boolean>,
) : Function0<Unit> {
  override fun `invoke`() {
    if (!isRecording.value) {
      // The room id is fetched again on every call.
      viewModel.startPlaying(viewModel.getChatRoomId())
    }
  }
}
