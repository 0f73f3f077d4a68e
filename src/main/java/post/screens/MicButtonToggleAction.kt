/*
 * Starts or stops the timer and the audio player together, then flips the shared flag so the next
 * call takes the other branch.
 */
package post.screens

import androidx.compose.runtime.MutableState
import app.media.AudioPlayer
import app.media.TimerState
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel

/** Toggles playback of the recording together with its timer. */
internal class MicButtonToggleAction(private val isRecordingState: MutableState<Boolean>, private val recorderState: MutableState<TimerState>, private val recorder: AudioPlayer, private val viewModel: PostViewModel) : () -> Unit {
    override fun invoke() {
        if (isRecordingState.value) {
                recorderState.value.cancel()
                recorder.stop()
            }
            else {
                recorderState.value.start()
                recorder.play(viewModel.getRecordedPath())
            }
            // Flipped after either branch. If stop or play throws, the flag stays unchanged.
            isRecordingState.value = !isRecordingState.value
    }
}
