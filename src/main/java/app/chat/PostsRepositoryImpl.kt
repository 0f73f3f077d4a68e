package app.chat

import app.comment.Post
import app.firestore.flow.querySnapshots
import app.profile.posts.ActionResult
import flow.catch
import flow.map
import kc.CollectionReference

class PostsRepositoryImpl(
    private val postsCollection: CollectionReference,
    private val weeklyEventTopicCollection: CollectionReference,
): PostDataRepository {

    /**
     * Returns a flow that emits up to 50 posts ordered by creation time.
     */
    override fun observeLatestPosts() = postsCollection
        .orderBy("createdAt")
        .limit(50L)
        .querySnapshots()
        .map { value ->
            val posts = value.map { it.toObject(Post::class.java) }
            // An empty page becomes Failure, not an empty Success. The flag is true when fewer
            // than 50 came back: 30 posts gives true, 50 gives false.
            if (posts.isNotEmpty()) ActionResult.Success(posts, posts.size.toLong() < 50L) else ActionResult.Failure()
        }.catch { e ->
            emit(ActionResult.Failure(e.stackTraceToString()))
        }
}
