package app.chat

/** Emoji reactions of a post in `postEmojis/{postId}/users` (PostsEmojisRepository). */
interface PostEmojisDataRepository {
    suspend fun addEmojiReaction(postId: String, uid: String, emojiType: String)
}
