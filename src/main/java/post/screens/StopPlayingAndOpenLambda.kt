/*
 * Stops any audio the view model is playing, then opens the post recording screen for the given
 * post, marked as coming from the comments screen. The viewer, author and avatar fill the route's
 * current user, creator and creator avatar.
 */
package post.screens

import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.navigate
import destinations.PostRecordingScreenDestination
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import app.comment.Post

internal class StopPlayingAndOpenLambda(
	private val viewModel: PostViewModel,
	private val navigator: NavController,
	private val post: Post,
	private val viewer: User,
	private val author: User,
	private val avatar: Avatar,
) : () -> Unit {
	override fun invoke() {
		if (viewModel.audioPlayDelegate.isPlaying.value) {
			viewModel.stopPlaying()
		}

		navigator.navigate(
			PostRecordingScreenDestination.createRoute(
				post = post,
				currentUser = viewer,
				fromCommentsScreen = true,
				creator = author,
				creatorAvatar = avatar
			)
		)
	}
}
