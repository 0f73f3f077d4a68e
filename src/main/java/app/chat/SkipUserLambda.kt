/*
 * Records that the current user skipped userId, first locally and then in Firestore, and emits
 * true once the write completes.
 */
package app.chat

import app.profile.update.AddSwipeAction
import kotlinx.coroutines.flow.FlowCollector
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.tasks.await

// Records the skipped user in the local cache and in "skippedUsers", then emits true.
class SkipUserLambda(private val repository: SwipesRepository, private val userId: String) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        val swipeRef = repository.swipesCollection.document(repository.currentUid).collection("skippedUsers").document(userId)
        val swipeData: Map<String, Any> = mapOf("id" to userId, "createdAt" to FieldValue.serverTimestamp())
        // The cache changes before the awaited write, so it shows the skip even if that write
        // throws.
        repository.swipesCache.update(AddSwipeAction(swipeData.toSwipe()))
        swipeRef.set(swipeData).await()
        collector.emit(true)
    }
}
