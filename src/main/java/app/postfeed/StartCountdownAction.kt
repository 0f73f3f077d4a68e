package app.postfeed

import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import post.screens.RecordingState
import ui.isTooShort

class StartCountdownAction(
    private val viewModel: PostViewModel
) {

    operator fun invoke() {
        viewModel.audioRecordDelegate.isTooShort.value = false
        // The take is saved: the recorder stays stopped (isRecording was set here, so the screens' recording
        // animation ran on through the review).
        // Stops any running countdown before the timer is reloaded with the clip length.
        viewModel.audioRecordDelegate.timer.cancel()

        val seconds: Int = viewModel.getPlayerDuration(viewModel.getRecordedPath()) / 1000
        // Converts the played duration from seconds to milliseconds, e.g. 12 s gives 12000.
        viewModel.audioRecordDelegate.timer.updateTimeCount(seconds * 1000L)

        // Under three seconds: reset the audio and go back to the default state
        if (seconds * 1000L < 3000L) {
            // For example, 2 s gives 2000 ms, which is below 3000, so the clip is discarded.
            viewModel.resetAudioState()
            viewModel.audioRecordDelegate.isTooShort.value = true
            viewModel.recordingState.value = RecordingState.DEFAULT
        }
    }
}
