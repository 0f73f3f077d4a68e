/*
 * Saves a new comment under a parent post. It marks the view model as saving, builds a Comment
 * from the recorded audio path and the given fields, and uploads it. Each upload result the flow
 * emits is handed, on the main thread, to ResultCompletionHandler.
 */
package app.postfeed

import app.comment.Comment
import app.model.MessageResult
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PostCreator(
    private val viewModel: PostViewModel,
    private val content: String,
    private val title: String,
    private val rating: Int,
    private val parentId: String,
    private val onDone: () -> Unit
) {
    suspend fun create() {
        // Only ResultCompletionHandler clears this flag, and only once a Success result arrives.
        viewModel.isSavingPost.value = true
        val recordedPath = viewModel.getRecordedPath()
        val comment = Comment(
            audioPath = recordedPath,
            title = this.content,
            name = this.title,
            rating = this.rating
        )
        val flow = viewModel.saveCommentUseCase.uploadVoice(
            parentId, comment, viewModel.getRecordedPath()
        )
        val collector = PostCreationResultCollector(viewModel, onDone)
        // Collecting suspends create until the upload flow finishes emitting.
        flow.collect(collector)
    }

    private class PostCreationResultCollector(
        private val viewModel: PostViewModel,
        private val onDone: Function0<Unit>
    ) : FlowCollector<MessageResult<Comment>> {
        override suspend fun emit(value: MessageResult<Comment>) {
            // Results are handled on the main dispatcher, so the saving flag change and onDone run
            // there.
            withContext(Dispatchers.Main) {
                ResultCompletionHandler(value, viewModel, onDone).handle()
            }
        }
    }
}
