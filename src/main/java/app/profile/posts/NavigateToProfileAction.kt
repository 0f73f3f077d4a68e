/*
 * Click handler for a post: it stops playback if the player is running, then navigates to the
 * comments screen for that post.
 */
package app.profile.posts

import com.ramcosta.composedestinations.navigation.navigate
import androidx.navigation.NavController
import app.comment.Post
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import destinations.CommentsScreenDestination

class NavigateToProfileAction(
    private val viewModel: ProfileViewModel,
    private val navController: NavController,
    private val post: Post,
    private val user: User,
    private val avatar: Avatar
) : () -> Unit {
    override fun invoke() {
        // Stops audio first, so playback does not continue after leaving this screen.
        if (viewModel.player.isPlaying.value) {
            viewModel.stopPlaying()
        }
        // The same user is passed for both user arguments of the destination.
        navController.navigate(CommentsScreenDestination(post, user, user, avatar)
        )
    }
}
