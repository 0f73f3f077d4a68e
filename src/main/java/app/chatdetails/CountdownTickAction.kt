/*
 * Handles a countdown tick by choosing, from the played duration, whether to discard or keep
 * recording, then resetting the timer.
 */
package app.chatdetails

import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel

class CountdownTickAction(private val viewModel: ChatDetailViewModel) : () -> Unit {
    override operator fun invoke() {
        // Example: duration 0 gives 0 < 1000, so audio resets with a warning; duration 3 gives
        // 3000, so recording continues.
        if((viewModel.audioPlayDelegate.duration.value.times(1000L))<1000L){
            viewModel.resetAudioState()
            viewModel.audioRecordDelegate.isWarning.value = true
            viewModel.isProcessing.value = false
        }else{
            viewModel.audioRecordDelegate.isExtended.value = false
            viewModel.audioRecordDelegate.isRecording.value = true
        }
        // Both branches reach this step, so the timer is always cancelled before its count is set.
        viewModel.audioRecordDelegate.timer.cancel()
        viewModel.audioRecordDelegate.timer.updateTimeCount(
            timerCount = (viewModel.audioPlayDelegate.duration.value*1000L)
        )

    }
}
