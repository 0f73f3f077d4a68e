/*
 * Undoes a like by deleting the uid's like record for the post, then passing -1 to the like-count
 * increment so the counter drops.
 */
package app.post.interaction

import app.chat.PostDataRepository
import app.chat.PostLikesRepository

class PostLikeRemover(

    private val postLikesDataRepository: PostLikesRepository,
    private val postDataRepository: PostDataRepository,

    private val uid : String

) {

    suspend fun removeLike(postId : String) {
       postLikesDataRepository.removePostLike(postId,uid)
        postDataRepository.incrementPostLikeCount(postId,-1)
    }



}
