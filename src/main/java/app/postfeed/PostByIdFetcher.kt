/*
 * Asks the view model's removePostEmojiUseCase to remove the user emoji on the post with postId.
 */
package app.postfeed

import jp.nornevik.slo.modules.post.viewmodels.PostViewModel

class PostByIdFetcher(
    private val viewModel: PostViewModel,
    private val postId: String
) {
    suspend operator fun invoke() {
        viewModel.removePostEmojiUseCase.removeUserEmoji(postId)
    }
}
