/*
 * Shows a snackbar whose text is postId when the recording was flagged too short, then resets that
 * flag.
 */
package post.screens

import androidx.compose.material.ScaffoldState
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import ui.isTooShort

suspend fun PlaybackStopCoroutine(
  viewModel: PostViewModel,
  recordingRepo: ScaffoldState,
  postId: String,
) {
  if (viewModel.audioRecordDelegate.isTooShort.value) {
    recordingRepo.snackbarHostState.showSnackbar(postId)
  }
  // showSnackbar suspends until the snackbar is dismissed, so this reset runs only after that.
  viewModel.audioRecordDelegate.isTooShort.value = false
}
