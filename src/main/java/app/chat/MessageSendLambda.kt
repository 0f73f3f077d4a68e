/*
 * Writes a chat message into a room's messages subcollection and then emits the saved message as a
 * success result.
 */
package app.chat

import app.comment.Comment
import app.model.MessageResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await

class MessageSendLambda(
    private val repository: PostsRepositoryImpl,
    private val roomId: String,
    private val message: Comment
) : suspend (FlowCollector<MessageResult<Comment>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<MessageResult<Comment>>) {
        // Calling document() with no path only builds a reference with a new random id. The id is
        // reused so the stored message carries its own document id.
        val messageId =
            repository.postsCollection.document(roomId).collection("messages").document().id
        repository.postsCollection.document(roomId).collection("messages").document(messageId).set(
            message.copy(id = messageId)
        ).await()
        collector.emit(MessageResult.Success(message.copy(id = messageId)))
    }
}
