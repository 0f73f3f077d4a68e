/*
 * Reads and updates posts in Firestore. It offers a live query over the newest posts, atomic
 * counter increments on single post documents, and a flow built from MessageSendLambda for storing
 * a voice comment.
 */
package app.chat

import app.comment.Comment
import app.comment.Post
import app.firestore.flow.FirestoreFlows.querySnapshots
import app.model.MessageResult
import app.profile.posts.ActionResult
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await

class PostsRepositoryImpl(
    val postsCollection: CollectionReference,
    val weeklyEventTopicCollection: CollectionReference,
): PostDataRepository {

    /**
     * Returns a flow that emits up to 50 posts ordered by creation time.
     */
    override fun observeLatestPosts() = postsCollection
        .orderBy("createdAt", Query.Direction.DESCENDING)
        .limit(50L)
        .querySnapshots()
        .map { value ->
            val posts = value.map { it.toObject(Post::class.java) }
            // The flag is true when fewer than 50 posts came back: 30 posts give true, exactly 50
            // give false. An empty result becomes Failure rather than an empty Success, and query
            // errors become a Failure carrying the stack-trace text instead of ending the flow.
            if (posts.isNotEmpty()) ActionResult.Success(posts, posts.size.toLong() < 50L) else ActionResult.Failure()
        }.catch { e ->
            emit(ActionResult.Failure(e.stackTraceToString()))
        }

    // posts/{id}.likeCount moves by count (1 on a like, -1 on an unlike).
    override suspend fun incrementPostLikeCount(postId: String, count: Long) {
        // The server adds count to the field, so concurrent likes don't overwrite each other, and
        // the merge creates the field or document if it is missing.
        postsCollection.document(postId).set(mapOf("likeCount" to FieldValue.increment(count)), SetOptions.merge()).await()
    }

    override suspend fun incrementPostEmojiCount(postId: String) {
        // Same atomic merge as the like counter, always with a step of 1.
        postsCollection.document(postId).set(mapOf("emojiCount" to FieldValue.increment(1L)), SetOptions.merge()).await()
    }

    // The voice comment is stored under posts/{postId}/messages.
    override fun updatePostVoiceCommentLocation(postId: String, finalComment: Comment): Flow<MessageResult<Comment>> =
        flow(MessageSendLambda(this, postId, finalComment))
}
