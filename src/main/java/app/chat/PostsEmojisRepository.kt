/*
 * Stores emoji reactions for posts in Firestore. It writes one document per user under each post
 * and suspends until the write completes.
 */
package app.chat

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.tasks.await

class PostsEmojisRepository(
    val postsEmojisCollection: CollectionReference,
) : PostEmojisDataRepository {

    private val postsEmojis = postsEmojisCollection

    // postEmojis/{postId}/users/{uid} holds the user's reaction and its type.
    override suspend fun addEmojiReaction(postId: String, uid: String, emojiType: String) {
        // set overwrites any earlier reaction by the same user on this post. createdAt is filled
        // by the server, not by the device clock.
        postsEmojis.document(postId).collection("users").document(uid).set(
            mapOf("postId" to postId, "uid" to uid, "type" to emojiType, "createdAt" to FieldValue.serverTimestamp())
        ).await()
    }
}
