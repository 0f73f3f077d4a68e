/*
 * Sets the view model's audio record delegate isRecording flag to false.
 */
package app.postfeed

import jp.nornevik.slo.modules.post.viewmodels.PostViewModel

class ClearFlagAction(
    private val viewModel: PostViewModel,
) {

    operator fun invoke() {
        viewModel.audioRecordDelegate.isRecording.value = false
    }
}
