/*
 * Adds the constructor's uid as a like on a post, storing the like before bumping the post's like
 * count without an explicit step.
 */
package app.post.interaction

import app.chat.PostDataRepository
import app.chat.PostLikesRepository

class PostLikeAdder(

    private val postLikesDataRepository: PostLikesRepository,
    private val postDataRepository: PostDataRepository,

    private val uid : String

) {

    suspend fun addLike(postId : String) {

        postLikesDataRepository.addPostLike(postId,uid)
        postDataRepository.incrementPostLikeCount(postId)

    }



}
