/*
 * Streams a post's comments live from its messages subcollection, mapped to Comment objects.
 */
package app.post.interaction

import app.chat.PostDataRepository
import app.chat.PostsRepositoryImpl
import app.comment.Comment
import app.firestore.flow.FirestoreFlows.querySnapshots
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class PostMessagesUseCase(private val postDataRepository: PostDataRepository) {

    /**
     * Firestore applies orderBy before limit, so this yields the 50 oldest messages; any error
     * emits one empty list and ends the flow.
     */
    fun getPostMessages(postId: String): Flow<List<Comment>> =
        (postDataRepository as PostsRepositoryImpl)
            .postsCollection
            .document(postId)
            .collection("messages")
            .limit(50).orderBy("createdAt")
            .querySnapshots()
            .map { snapshot -> snapshot.toObjects(Comment::class.java) }
            .catch { emit(emptyList()) }
}
