/*
 * Turns press interactions from an interaction source into voice recording: a press starts
 * recording, a cancel resets it, and a release stops it. Each step also updates the view model's
 * recordingState. The shared count goes up on each recording tick.
 */
package post.screens

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel

internal class RecordingGestureCollector(
    private val gestures: MutableInteractionSource,
    private val viewModel: PostViewModel,
    private val count: MutableState<Int>
) {
    suspend fun run() {
        // collect suspends for as long as the source emits, so run keeps the calling coroutine
        // busy until that coroutine is cancelled; interactions other than the three press types
        // are ignored.
        gestures.interactions.collect { gesture ->
            when (gesture) {
                is PressInteraction.Press -> {
                    // The state becomes PRESSED and the audio state is reset before recording
                    // starts, so each press begins from a cleared state.
                    viewModel.recordingState.value = RecordingState.PRESSED
                    viewModel.resetAudioState()
                    // onFinish stops recording and sets RELEASED, which gives the same end state
                    // as a manual release below.
                    viewModel.startRecording(
                        path = "slo_post_voice.m4a",
                        onTick = IncrementRecordingCount(count),
                        onFinish = ReleaseRecordingOnFinish(viewModel)
                    )
                }
                is PressInteraction.Cancel -> {
                    // A cancelled press goes back to DEFAULT, not RELEASED, and only resets the
                    // audio state.
                    viewModel.recordingState.value = RecordingState.DEFAULT
                    viewModel.resetAudioState()
                }
                is PressInteraction.Release -> {
                    viewModel.recordingState.value = RecordingState.RELEASED
                    viewModel.stopRecording()
                }
            }
        }
    }
}
