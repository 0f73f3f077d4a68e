/*
 * Switches a post's audio between playing and stopped and flips the shared isPlaying flag to
 * match.
 */
package post.screens

import androidx.compose.runtime.MutableState
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import app.media.TimerState
import app.comment.Post

internal class TogglePlaybackLambda(
	private val isPlaying: MutableState<Boolean>,
	private val viewModel: PostViewModel,
	private val content: Post,
	private val timer: MutableState<TimerState?>,
) : () -> Unit {
	override fun invoke() {
		if (isPlaying.value) {
			viewModel.stopPlaying()
		} else {
			viewModel.startPlaying(content.content)
			// Starts the timer only when one is set; a null timer is skipped.
			timer.value?.start()
		}
		// Flipped after the call, so false before starting becomes true.
		isPlaying.value = !isPlaying.value
	}
}
