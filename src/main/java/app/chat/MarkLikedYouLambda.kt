package app.chat

import kotlinx.coroutines.flow.FlowCollector
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.tasks.await

// Adds the current user to the other user's "likedYouUsers" list, then emits true.
class MarkLikedYouLambda(private val repository: SwipesRepository, private val userId: String) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        // Written under userId's entry and keyed by currentUid, the reverse direction of
        // SkipUserLambda's write.
        repository.swipesCollection.document(userId).collection("likedYouUsers")
            .document(repository.currentUid).set(
            mapOf("id" to repository.currentUid, "createdAt" to FieldValue.serverTimestamp())
        ).await()
        // Only reached if the call above returns without throwing.
        collector.emit(true)
    }
}
