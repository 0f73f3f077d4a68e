package post.screens

import app.ui.helpers.RecordingSource
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import kotlinx.coroutines.CoroutineScope

internal class StopRecordingSuspendLambda(
	private val viewModel: PostViewModel,
	private val recordingSource: RecordingSource,
	private val postId: String,
) : suspend (CoroutineScope) -> Unit {
	/**
	 * Uploads only when an upload is pending. The flag is cleared afterwards, but it stays set if
	 * upload throws.
	 */
	override suspend fun invoke(scope: CoroutineScope) {
		if (viewModel.audioRecordDelegate.isUploadPending.value) {
			val uploader = recordingSource.uploader
			uploader.upload(postId)
		}

		viewModel.audioRecordDelegate.isUploadPending.value = false
	}
}
