/*
 * Records one user's emoji reaction on a post by storing the reaction for the constructor's uid,
 * then raising the post's emoji counter.
 */
package app.post.interaction

import app.chat.PostDataRepository
import app.chat.PostsEmojisRepository
import app.social.models.Emoji

class PostEmojiAdder(private val postEmojisDataRepository : PostsEmojisRepository,
                     private val postDataRepository: PostDataRepository,
                     private val uid : String
) {


    suspend fun addEmojiReaction(postId: String, emoji: Emoji) {
        val emojiType = emoji.emojiType

         postEmojisDataRepository.addEmojiReaction(postId,uid,emojiType)
        // This runs only after the reaction write returns, so if that write throws, the counter is
        // left unchanged.
        postDataRepository.incrementPostEmojiCount(postId)

    }




}
