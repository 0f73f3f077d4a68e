/*
 * Resets the recording timer to forty seconds, cancels it, marks the take too short and returns
 * the recording state to DEFAULT.
 */
package app.postfeed

import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import post.screens.RecordingState
import ui.isTooShort

class StartTimerAction (
    private val viewModel: PostViewModel,
) {

    operator fun invoke() {
        viewModel.audioRecordDelegate.timer.setTimer(40 * 1000L, "00:40")
        viewModel.audioRecordDelegate.timer.cancel()
        viewModel.audioRecordDelegate.isTooShort.value = true
        viewModel.recordingState.value = RecordingState.DEFAULT

    }
}
