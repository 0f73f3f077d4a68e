package app.chat

import app.social.models.PostLike
import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class PostLikesRepository2(
    private val postsLikesCollection: CollectionReference
) : PostLikesRepository {

    /**
     * Emits the liked users ordered by createdAt on every change. Any error, including a mapping
     * failure, is replaced by one empty list, and the flow then ends.
     */
    fun observeLikedUsers(postId: String): Flow<List<PostLike>> {
        val collectionRef = postsLikesCollection.document(postId).collection("likedUsers")
            .orderBy("createdAt")
        // リアルタイムでスナップショットを取得するFlowを生成
        return collectionRef.snapshotFlow()
            // スナップショットからPostLikeオブジェクトのリストを生成
            .map { snapshot -> snapshot.map { it.toObject(PostLike::class.java) } }
            // エラー時は空のリストをemitする
            .catch { emit(emptyList()) }
    }
}
