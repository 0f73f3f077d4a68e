package post.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.helpers.p8_2
import app.social.models.Emoji
import app.social.models.PostEmoji
import bk.o0_2
import c0.x2_2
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
		// Any emoji from this user counts, whatever its type; without one, the add branch always
		// submits Fire.
		val isEmojied = currentEmojis.any { it.uid == user.id }
		if (isEmojied) {
			// The remove branch passes a PostByIdFetcher for this post id, and analytics logs the
			// removal event.
			x2_2.e(
				p8_2.h(viewModel),
				o0_2.c,
				0,
				PostByIdFetcher(
					viewModel,
					postState.value.id,
					null
				),
				2
			)
			analytics.logEvent("event_post_emoji_removed")
		} else {
			x2_2.e(
				p8_2.h(viewModel),
				o0_2.c,
				0,
				SubmitPostAction(
					viewModel,
					postState.value.id,
                    Emoji.Fire,
					null
				),
				2
			)
			analytics.logEvent("event_post_emoji")
		}
	}
}
