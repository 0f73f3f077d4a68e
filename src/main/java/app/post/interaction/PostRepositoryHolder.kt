/*
 * Exposes a post's likes through invoke, so callers write holder(postId) to get a flow of PostLike
 * lists.
 */
package app.post.interaction

import app.chat.PostLikesRepository
import app.social.models.PostLike
import kotlinx.coroutines.flow.Flow

    class PostRepositoryHolder(private val repository: PostLikesRepository) {
    // Who liked the post, from postLikes/{postId}/likedUsers.
    operator fun invoke(postId: String): Flow<List<PostLike>> = repository.observeLikedUsers(postId)
}
