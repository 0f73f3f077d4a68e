/*
 * Streams live emoji reactions on one post, read from its users subcollection and mapped to
 * PostEmoji.
 */
package app.post.interaction

import app.chat.PostEmojisDataRepository
import app.chat.PostsEmojisRepository
import app.firestore.flow.FirestoreFlows.querySnapshots
import app.social.models.PostEmoji
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class PostEmojisUseCase(private val repository: PostEmojisDataRepository) {

    /**
     * Any error ends the stream with one empty list, so callers see no reactions instead of an
     * exception.
     */
    fun getPostEmojis(postId: String): Flow<List<PostEmoji>> =
        (repository as PostsEmojisRepository).postsEmojisCollection.document(postId)
            .collection("users")
            .orderBy("createdAt")
            .querySnapshots()
            .map { snapshot -> snapshot.toObjects(PostEmoji::class.java) }
            .catch { emit(emptyList()) }
}
