/*
 * Maps each Firestore query snapshot to one ActionResult. MessageListCollector converts every
 * document to a Post, and the outer flow routes the upstream through it.
 */
package app.chat

import app.comment.Post
import app.profile.posts.ActionResult
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageListFlow(
    private val upstream: Flow<QuerySnapshot>
) : Flow<ActionResult> {

    override suspend fun collect(collector: FlowCollector<ActionResult>) {
        upstream.collect(MessageListCollector(collector))
    }

    // Parses every document; a page smaller than 50 items is the last one
    class MessageListCollector(
        private val collector: FlowCollector<ActionResult>
    ) : FlowCollector<QuerySnapshot> {

        override suspend fun emit(value: QuerySnapshot) {
            val messages = mutableListOf<Post>()
            for (doc in value) {
                messages.add(doc.toObject(Post::class.java))
            }
            // An empty snapshot yields Failure rather than an empty Success.
            val result = if (messages.isNotEmpty()) {
                // isEnd compares the size against 50, so a page of 49 posts marks the end while
                // exactly 50 does not.
                ActionResult.Success(
                    posts = messages,
                    isEnd = messages.size < 50L
                )
            } else {
                ActionResult.Failure()
            }
            collector.emit(result)
        }
    }
}
