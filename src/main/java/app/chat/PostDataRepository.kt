package app.chat

import app.comment.Comment
import app.model.MessageResult
import app.profile.posts.ActionResult
import kotlinx.coroutines.flow.Flow

/** Posts in `posts` (PostsRepositoryImpl): the latest page, the counts on a post, its voice comments. */
interface PostDataRepository {
    fun observeLatestPosts(): Flow<ActionResult>
    suspend fun incrementPostLikeCount(postId: String, count: Long = 1L)
    suspend fun incrementPostEmojiCount(postId: String)
    fun updatePostVoiceCommentLocation(postId: String, finalComment: Comment): Flow<MessageResult<Comment>>
}
