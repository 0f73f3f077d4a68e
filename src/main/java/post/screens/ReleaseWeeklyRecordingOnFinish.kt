/*
 * Callback that stops the view model's recording and then sets recordingState to RELEASED; it is
 * used as the onFinish hook in WeeklyRecordingGestureCollector.
 */
package post.screens

import jp.nornevik.slo.modules.post.viewmodels.PostViewModel

internal class ReleaseWeeklyRecordingOnFinish(
    private val viewModel: PostViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.stopRecording()
        viewModel.recordingState.value = RecordingState.RELEASED
    }
}
