/*
 * Turns a flow of Firestore snapshots into a flow of ActionResult. Each snapshot collected
 * upstream is converted to Post objects and sent downstream as exactly one result.
 */
package app.chat

import app.comment.Post
import app.profile.posts.ActionResult
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectionMapper(private val collector: Flow<QuerySnapshot>) : Flow<ActionResult> {
    private class WrappedCollector(
        private val downstream: FlowCollector<ActionResult>
    ) : FlowCollector<QuerySnapshot> {


        override suspend fun emit(value: QuerySnapshot) {
            val list = mutableListOf<Post>().apply {
                for (document in value) {
                    add(document.toObject(Post::class.java))
                }
            }
            // An empty snapshot becomes Failure rather than an empty Success. A shorter list is
            // marked isEnd, so 30 posts give isEnd true and 50 give false.
            val actionResult = if (list.isNotEmpty()) {
                ActionResult.Success(list, isEnd = list.size < 50L)
            } else {
                ActionResult.Failure()
            }
            downstream.emit(actionResult)
        }


    }

    override suspend fun collect(downstream: FlowCollector<ActionResult>) {
        collector.collect(WrappedCollector(
            downstream
        ))
    }
}
