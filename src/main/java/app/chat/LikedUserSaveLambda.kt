/*
 * Records a like of userId. It adds a Swipe to the local swipes cache, writes a record to the
 * current user's likedUsers subcollection, and then emits true.
 */
package app.chat

import app.model.Swipe
import app.profile.update.AddSwipeAction
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await
import java.util.Date

class LikedUserSaveLambda(private val repository: SwipesRepository, private val userId: String) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        val likedUserRef = repository.swipesCollection.document(repository.currentUid)
            .collection("likedUsers").document(userId)

        val map = mapOf(
            "id" to userId,
            "createdAt" to FieldValue.serverTimestamp()
        )

        // The serverTimestamp sentinel is not a Date, so the cached Swipe's createdAt falls back
        // to the local Date().
        val user = Swipe(
            id = map["id"] as? String ?: "",
            createdAt = map["createdAt"] as? Date ?: Date()
        )
        repository.swipesCache.update(AddSwipeAction(user))
        // If the write fails, await throws and true is not emitted, although the cache has already
        // been updated.
        likedUserRef.set(map).await()
        collector.emit(true)
    }
}
