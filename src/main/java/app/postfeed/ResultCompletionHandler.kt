/*
 * Reacts to one upload result: on Success it clears the view model's saving flag and then calls
 * onDone, and any other result is ignored.
 */
package app.postfeed

import app.comment.Comment
import app.model.MessageResult
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel

class ResultCompletionHandler(
    private val result: MessageResult<Comment>,
    private val viewModel: PostViewModel,
    private val onDone: Function0<Unit>
) {
    fun handle() {
        if (result is MessageResult.Success) {
            viewModel.isSavingPost.value = false
            onDone()
        }
    }
}
