/*
 * Stores and observes likes in each post document's likedUsers subcollection, one document per
 * liking user keyed by uid, so adding a like twice overwrites the same document.
 */
package app.chat

import app.firestore.flow.FirestoreFlows.querySnapshots
import app.social.models.PostLike
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await

class PostLikesRepository2(
    val postsLikesCollection: CollectionReference
) : PostLikesRepository {

    /**
     * Emits the full liker list, oldest first by createdAt, on every change; after any error the
     * stream emits one empty list and ends.
     */
    override fun observeLikedUsers(postId: String): Flow<List<PostLike>> {
        val collectionRef = postsLikesCollection.document(postId).collection("likedUsers")
            .orderBy("createdAt")
        // リアルタイムでスナップショットを取得するFlowを生成
        return collectionRef.querySnapshots()
            // スナップショットからPostLikeオブジェクトのリストを生成
            .map { snapshot -> snapshot.map { it.toObject(PostLike::class.java) } }
            // エラー時は空のリストをemitする
            .catch { emit(emptyList()) }
    }

    // postLikes/{postId}/likedUsers/{uid} marks the user's like.
    override suspend fun addPostLike(postId: String, uid: String) {
        // set replaces the whole document and the server fills createdAt, so liking again moves
        // the user to the end of the order.
        postsLikesCollection.document(postId).collection("likedUsers").document(uid)
            .set(mapOf("postId" to postId, "uid" to uid, "createdAt" to FieldValue.serverTimestamp())).await()
    }

    /**
     * Deleting a document that does not exist succeeds in Firestore, so removing a missing like is
     * not an error.
     */
    override suspend fun removePostLike(postId: String, uid: String) {
        postsLikesCollection.document(postId).collection("likedUsers").document(uid).delete().await()
    }
}
