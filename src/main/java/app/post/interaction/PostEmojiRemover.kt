package app.post.interaction

import app.chat.PostDataRepository
import app.chat.PostEmojisDataRepository
import app.chat.PostsEmojisRepository
import app.chat.PostsRepositoryImpl
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await

class PostEmojiRemover(
    private val postEmojisDataRepository: PostEmojisDataRepository,
    private val postDataRepository: PostDataRepository,
    private val uid: String
) {

    /**
     * The delete is awaited, so the count is only decremented after it succeeds; if the delete
     * throws, emojiCount is left unchanged.
     */
    suspend fun removeUserEmoji(postId: String) {
        (postEmojisDataRepository as PostsEmojisRepository).postsEmojisCollection.document(postId)
            .collection("users")
            .document(uid)
            .delete()
            .await()

        (postDataRepository as PostsRepositoryImpl).run {
            // This write is awaited, so the function returns only after the decrement lands.
            // The merge keeps the other fields, and the increment is applied atomically on the
            // server.
            postsCollection.document(postId).set(
                mapOf("emojiCount" to FieldValue.increment(-1L)),
                SetOptions.merge()
            ).await()
        }
    }
}
