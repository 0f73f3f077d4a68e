package app.chat

import app.social.models.PostLike
import kotlinx.coroutines.flow.Flow

/** Likes of a post in `postLikes/{postId}/likedUsers` (PostLikesRepository2). */
interface PostLikesRepository {
    fun observeLikedUsers(postId: String): Flow<List<PostLike>>
    suspend fun addPostLike(postId: String, uid: String)
    suspend fun removePostLike(postId: String, uid: String)
}
