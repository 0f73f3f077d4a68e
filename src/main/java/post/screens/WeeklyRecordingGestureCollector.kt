/*
 * Maps press interactions to voice recording for the weekly flow: a press starts recording, a
 * cancel resets it, and a release stops it. It updates the view model's recordingState at each
 * step and adds one to the shared count on each tick. Apart from the tick and finish callback
 * classes, it matches RecordingGestureCollector.
 */
package post.screens

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel

internal class WeeklyRecordingGestureCollector(
    private val gestures: MutableInteractionSource,
    private val viewModel: PostViewModel,
    private val count: MutableState<Int>
) {
    suspend fun run() {
        // This suspends until the collecting coroutine is cancelled; hover, focus and other
        // interaction types fall through the when and are ignored.
        gestures.interactions.collect { gesture ->
            when (gesture) {
                is PressInteraction.Press -> {
                    viewModel.recordingState.value = RecordingState.PRESSED
                    viewModel.resetAudioState()
                    // It writes to the same file name as RecordingGestureCollector, so both
                    // collectors write their recordings to one path.
                    viewModel.startRecording(
                        path = "slo_post_voice.m4a",
                        onTick = IncrementWeeklyRecordingCount(count),
                        onFinish = ReleaseWeeklyRecordingOnFinish(viewModel)
                    )
                }
                is PressInteraction.Cancel -> {
                    // Cancel returns to DEFAULT and resets the audio state, without calling
                    // stopRecording.
                    viewModel.recordingState.value = RecordingState.DEFAULT
                    viewModel.resetAudioState()
                }
                is PressInteraction.Release -> {
                    // A release sets RELEASED before stopping, the reverse of the order used by
                    // the onFinish callback.
                    viewModel.recordingState.value = RecordingState.RELEASED
                    viewModel.stopRecording()
                }
            }
        }
    }
}
