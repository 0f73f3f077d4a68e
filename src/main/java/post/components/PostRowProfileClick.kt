/*
 * Click handler that opens the comments screen, building the route from the post, the user, and
 * the values held in userState and avatarState at the moment of the click.
 */
package post.components

import androidx.compose.runtime.MutableState
import e0.navigate
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import app.comment.Post
import destinations.CommentsScreenDestination
import androidx.navigation.NavController

class PostRowProfileClick(
	private val viewModel: PostViewModel,
	private val navController: NavController,
	private val user: User,
	private val postState: MutableState<Post>,
	private val userState: MutableState<User>,
	private val avatarState: MutableState<Avatar>
) : () -> Unit {
	override fun invoke() {
		// Audio that is playing is stopped before navigating. If nothing is playing, navigation
		// goes ahead directly.
		if (viewModel.audioPlayDelegate.isPlaying.value) {
			viewModel.stopPlaying()
		}
		navController.navigate(
			CommentsScreenDestination.createRoute(
				postState.value, user, userState.value, avatarState.value
			)
		)
	}
}
