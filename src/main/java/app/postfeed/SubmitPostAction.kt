/*
 * Adds the Emoji reaction to post postId through the view model's savePostEmojiUseCase; invoke it
 * from a coroutine.
 */
package app.postfeed

import app.social.models.Emoji
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel

class SubmitPostAction(
    private val viewModel: PostViewModel,
    private val postId: String,
    private val request: Emoji,

    ) {

    suspend operator fun invoke() {
        viewModel.savePostEmojiUseCase.addEmojiReaction(postId, request)
    }

}
