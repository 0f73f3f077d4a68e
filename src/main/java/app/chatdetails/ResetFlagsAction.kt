/*
 * A no-argument callback that clears both the processing flag and the recording flag.
 */
package app.chatdetails

import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel

class ResetFlagsAction(private val viewModel: ChatDetailViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.isProcessing.value = false
        viewModel.audioRecordDelegate.isRecording.value = false
    }
}
