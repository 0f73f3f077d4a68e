package post.screens

import androidx.compose.material.ScaffoldState
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel

suspend fun PlaybackStopCoroutine(
  viewModel: PostViewModel,
  recordingRepo: ScaffoldState,
  postId: String,
) {
  if (viewModel.audioRecordDelegate.isRecording.value) {
    // showSnackbar suspends until the snackbar is dismissed, so the flag below is cleared only
    // afterwards.
    recordingRepo.snackbarHostState.showSnackbar(postId)
  }
  viewModel.audioRecordDelegate.isRecording.value = false
}
