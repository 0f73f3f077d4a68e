/*
 * Reports a flow error downstream as a one-element comment list holding its message.
 */
package app.chat

import app.comment.Comment
import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageEmitter() {

    suspend operator fun invoke(collector: FlowCollector<List<Comment>>, error: Throwable) {

        listOf(
            Comment(error.message.toString())
        ).let { comments ->
            collector.emit(comments)
        }
    }
}
