/*
 * Click handler that likes or unlikes the post, depending on the current user's entry in
 * likesState, and logs a matching analytics event.
 */
package post.components

import androidx.compose.runtime.State
import app.social.models.PostLike
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import analytics.AnalyticsLogger
import app.comment.Post
import androidx.compose.runtime.MutableState

class PostRowLikeClick(
	private val viewModel: PostViewModel,
	private val analytics: AnalyticsLogger,
	private val likesState: State<List<PostLike>>,
	private val user: User,
	private val postState: MutableState<Post>,
) : () -> Unit {
	override fun invoke() {
		val currentLikes = likesState.value
		// Example: if likesState holds an entry whose uid equals user.id, the click unlikes the
		// post; otherwise it likes it.
		val isLiked = currentLikes.any { it.uid == user.id }
		if (isLiked) {
			viewModel.unlikePost(postState.value.id)
			analytics.logEvent("event_post_like_removed")
		} else {
			viewModel.likePost(postState.value.id)
			analytics.logEvent("event_post_like")
		}
	}
}
