/*
 * Sets the view model's audio record delegate isRecording flag to true.
 */
package app.postfeed

import jp.nornevik.slo.modules.post.viewmodels.PostViewModel

class SetFlagAction(
    private val viewModel: PostViewModel,
) {

    operator fun invoke() {
        viewModel.audioRecordDelegate.isRecording.value = true
    }
}
