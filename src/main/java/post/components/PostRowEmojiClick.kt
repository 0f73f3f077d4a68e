/*
 * Click handler for the post's emoji reaction. It picks a branch from whether emojisState already
 * holds an entry with the current user's id. If there is one, it fetches the post again by id; if
 * not, it submits Emoji.Fire for the post.
 */
package post.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.social.models.Emoji
import app.social.models.PostEmoji
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import analytics.AnalyticsLogger
import app.comment.Post
import app.postfeed.PostByIdFetcher
import app.postfeed.SubmitPostAction

class PostRowEmojiClick(
	private val viewModel: PostViewModel,
	private val analytics: AnalyticsLogger,
	private val emojisState: State<List<PostEmoji>>,
	private val user: User,
	private val postState: MutableState<Post>,
) : () -> Unit {
	override fun invoke() {
		val currentEmojis = emojisState.value
		val isEmojied = currentEmojis.any { it.uid == user.id }
		if (isEmojied) {
			// Both branches run their work on the IO dispatcher in the view model's scope. The
			// analytics event below is logged at once, without waiting for that work to finish.
			viewModel.viewModelScope.launch(Dispatchers.IO) {
				PostByIdFetcher(
					viewModel,
					postState.value.id
				)()
			}
			analytics.logEvent("event_post_emoji_removed")
		} else {
			viewModel.viewModelScope.launch(Dispatchers.IO) {
				SubmitPostAction(
					viewModel,
					postState.value.id,
                    Emoji.Fire
				)()
			}
			analytics.logEvent("event_post_emoji")
		}
	}
}
