/*
 * Converts each Firestore query snapshot from the upstream flow into an ActionResult holding Post
 * objects, emitting one result per snapshot as it is collected.
 */
package app.chat

import app.comment.Post
import com.google.firebase.firestore.QuerySnapshot
import app.profile.posts.ActionResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserListFlow2(
    private val upstream: Flow<QuerySnapshot>
) : Flow<ActionResult> {

    override suspend fun collect(collector: FlowCollector<ActionResult>) {
        upstream.collect(UserListMapper(collector))
    }

    private inner class UserListMapper(
        private val downstream: FlowCollector<ActionResult>
    ) : FlowCollector<QuerySnapshot> {

        override suspend fun emit(value: QuerySnapshot) {

            val list = mutableListOf<Post>()

            // Every document in the snapshot is mapped to a Post in query order, with no
            // filtering.
            for (doc in value) {
                val post = doc.toObject(Post::class.java)
                list.add(post)
            }

            val result: ActionResult

            // An empty snapshot is reported as a Failure with a null exception and message, not as
            // an empty Success.
            if (list.isEmpty()) {
                result = ActionResult.Failure(
                    exception = null,
                    message = null
                )
            } else {
                // A list of fewer than 50 posts marks the end. With 49 posts isEnd is true, and
                // with exactly 50 it is false, so a full page suggests more may follow.
                val isComplete = list.size < 50

                result = ActionResult.Success(
                    posts = list,
                    isEnd = isComplete
                )
            }

            downstream.emit(result)
        }
    }
}
