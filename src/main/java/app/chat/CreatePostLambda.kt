/*
 * Writes a post to Firestore under a freshly generated document ID and emits Result2.Success with
 * that ID.
 */
package app.chat

import app.comment.Post
import app.comment.Result2
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await

class CreatePostLambda(
    private val postsCollectionHolder: PostsRepositoryImpl,
    private val post: Post
) : suspend (FlowCollector<Result2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result2>) {
        // An argumentless document() only makes a new random ID locally; nothing is written until
        // set.
        val id = postsCollectionHolder.postsCollection.document().id

        val task: Task<Void> = postsCollectionHolder.postsCollection.document(id)
            .set(post.copy(id = id))

        task.await()
        collector.emit(Result2.Success(post.copy(id = id)))
    }
}
