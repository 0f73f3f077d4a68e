package app.postfeed

import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import post.screens.PostScreenState

class StartCountdownAction(
    private val viewModel: PostViewModel
) {

    operator fun invoke() {
        viewModel.audioRecordDelegate.isCountdownActive.value = false
        viewModel.audioRecordDelegate.isRecording.value = true
        // Stops any running countdown before the timer is reloaded with the clip length.
        viewModel.audioRecordDelegate.timer.cancel()

        val seconds: Int = viewModel.audioPlayDelegate.durationSeconds.value
        // Converts the played duration from seconds to milliseconds, e.g. 12 s gives 12000.
        viewModel.audioRecordDelegate.timer.updateTimeCount(seconds * 1000L)

        // Under three seconds: reset the audio and go back to the default state
        if (viewModel.audioPlayDelegate.durationSeconds.value * 1000L < 3000L) {
            // For example, 2 s gives 2000 ms, which is below 3000, so the clip is discarded.
            viewModel.resetAudioState()
            viewModel.audioRecordDelegate.isPlayable.value = true
            viewModel.screenState.value = PostScreenState.DEFAULT
        }
    }
}
