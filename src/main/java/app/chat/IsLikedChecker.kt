/*
 * Emits whether the current user liked the target. It reads the current uid's document under the
 * target's likedUsers subcollection and compares its id field with the uid. A missing document
 * gives a null id, so it emits false.
 */
package app.chat

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await

class IsLikedChecker(
    private val repository: SwipesRepository,
    private val targetUid: String
) {
    internal suspend fun FlowCollector<Boolean>.invoke() {
        val currentUid = repository.currentUid
        val doc = repository.swipesCollection
            .document(targetUid)
            .collection("likedUsers")
            .document(repository.currentUid)
            .get()
            .await()
        emit(currentUid == doc["id"])
    }
}
