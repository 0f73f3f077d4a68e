/*
 * Click handler that toggles playback of the recorded audio and its timer, based on the shared
 * playing flag.
 */
package post.screens

import androidx.compose.runtime.MutableState
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import app.media.AudioPlayer
import app.media.TimerState

class MicButtonClickAction(
  private val isPlayingState: MutableState<Boolean>,
  private val recorderState: MutableState<TimerState>,
  private val audioPlayer: AudioPlayer,
  private val viewModel: PostViewModel,
) : Function0<Unit> {
  override fun invoke() {
    if (isPlayingState.value) {
      recorderState.value.cancel()
      audioPlayer.stop()
    } else {
      recorderState.value.start()
      audioPlayer.play(viewModel.getRecordedPath())
    }
    // The flag flips after the branch, so each branch acts on the state from before this click.
    isPlayingState.value = !isPlayingState.value
  }
}
