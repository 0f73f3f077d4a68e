/*
 * Callback that stops the view model's recording and then marks recordingState RELEASED; it is the
 * onFinish hook for RecordingGestureCollector.
 */
package post.screens

import jp.nornevik.slo.modules.post.viewmodels.PostViewModel

internal class ReleaseRecordingOnFinish(
    private val viewModel: PostViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.stopRecording()
        viewModel.recordingState.value = RecordingState.RELEASED
    }
}
