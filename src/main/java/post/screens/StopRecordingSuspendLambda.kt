package post.screens

import androidx.compose.material.ScaffoldState as RecordingSource
import ui.isTooShort
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import kotlinx.coroutines.CoroutineScope

internal class StopRecordingSuspendLambda(
	private val viewModel: PostViewModel,
	private val recordingSource: RecordingSource,
	private val postId: String,
) : suspend (CoroutineScope) -> Unit {
	/**
	 * The weekly screen's too-short message: shown only while the flag is set, which is cleared
	 * afterwards (so the next too-short take shows it again).
	 */
	override suspend fun invoke(scope: CoroutineScope) {
		if (viewModel.audioRecordDelegate.isTooShort.value) {
			val uploader = recordingSource.snackbarHostState
			uploader.showSnackbar(postId)
		}

		viewModel.audioRecordDelegate.isTooShort.value = false
	}
}
